/*
 * Static helpers for app storage. They resolve app-private and external paths, measure free and
 * total space with StatFs, and read, write, copy and delete files. They also keep key-value pairs
 * in properties files and turn bitmaps into JPEG data. Many methods catch failures, print them and
 * return -1, null, false or an empty string instead of throwing. The copy and stream-writing
 * methods release their streams through closeQuietly.
 */
package com.brimetix.paperbank.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.brimetix.paperbank.PaperBankApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * 文件操作工具类（读、写、复制、获取目录）
 * 
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class FileUtils {
	// Taken from the application when the class loads, so the application context must exist
	// before any member here is first used. The two paths below are fixed at that moment.
	private static Context context = PaperBankApplication.getAppContext();
	// Each path ends with a separator, so a file name can be appended directly, as in FILES_DIR +
	// "a.txt".
	public static final String FILES_DIR = context.getFilesDir() + File.separator;
	public static final String CACHE_DIR = context.getCacheDir() + File.separator;

	public static String getDirPath(String dirName, int mode) {
		File file = context.getDir(dirName, mode);
		return file.getAbsolutePath();
	}

	// Free bytes are the available block count times the block size, e.g. 1000 blocks of 4096
	// bytes give 4096000. The long block size widens the product, so large volumes don't overflow.
	// Returns -1 when storage isn't mounted or StatFs throws.
	public static long getExternalAvailableSize() {
		if (isExternalStorageMounted()) {
			try {
				String path = Environment.getExternalStorageDirectory().getPath();
				StatFs stat = new StatFs(path);
				long blockSize = stat.getBlockSize(); //每个block的字节数
				long availableSize = stat.getAvailableBlocks() * blockSize;
				return availableSize;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	public static String getDatabasePath(String databaseName) {
		File file = context.getDatabasePath(databaseName);
		return file.getAbsolutePath();
	}

	public static String getDefaultDirPath(String dirName) {
		return getDirPath(dirName, Context.MODE_APPEND);
	}

	public static long getDataAvailableSize() {
		long availableSize = -1;
		try {
			String path = Environment.getDataDirectory().getPath();
			StatFs stat = new StatFs(path);
			long blockSize = stat.getBlockSize(); //每个block的字节数
			availableSize = stat.getAvailableBlocks() * blockSize;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return availableSize;
	}

	public static long getDataTotalSize() {
		long totalSize = -1;
		try {
			String path = Environment.getDataDirectory().getPath();
			StatFs stat = new StatFs(path);
			long blockSize = stat.getBlockSize(); //每个block的字节数
			totalSize = stat.getBlockCount() * blockSize;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalSize;
	}

	// Local time as year, month, day, 24-hour hour, minute and second with no separators, 14
	// digits in all, so the strings sort in time order.
	public static String getFormattedTimestamp() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date);
	}

	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			return true;
		}
		return false;
	}

	public static String getApkPath(){
		String apkPath = context.getPackageResourcePath();
		return apkPath;
	}

	public static long getExternalTotalSize() {
		long totalSize = -1;
		if (isExternalStorageMounted()) {
			try {
				String path = Environment.getExternalStorageDirectory().getPath();
				StatFs stat = new StatFs(path);
				long blockSize = stat.getBlockSize(); //每个block的字节数
				totalSize = stat.getBlockCount() * blockSize;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return totalSize;
	}

	// Returns null when external storage isn't mounted, so callers must check.
	public static String getExternalStoragePath() {
		if (isExternalStorageMounted()) {
			File file = Environment.getExternalStorageDirectory();
			return file.getAbsolutePath();
		}
		return null;
	}

	// Works depth-first, because File.delete fails on a non-empty directory. For an unreadable
	// directory listFiles gives null, and then only the directory itself is tried. A missing path
	// does nothing, and delete results are not checked.
	public static void deleteFile(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else {
				File[] childFiles = file.listFiles();
				if (childFiles != null) {
					for (File childFile : childFiles) {
						deleteFile( childFile);
						childFile.getAbsolutePath();
					}
				}
				file.delete();
			}
		}
	}

	/**
	 * 使用ByteArrayOutputStream响应文件字节流
	 */
	public static byte[] readFileBytes(String path) {
		// Stays null when the file can't be opened or read, so a missing file gives null rather
		// than an empty array.
		byte[] bytes = null;
		try {
			FileInputStream fileInputStream = new FileInputStream(new File(path));
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = fileInputStream.read(buffer)) != -1) {
				byteArrayOutputStream.write(buffer, 0, n);
			}
			fileInputStream.close();
			bytes = byteArrayOutputStream.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static boolean  fileExists(String url){
		if (url == null || "".equals(url.trim())) {
			return false;
		}
		File file = new File(url);
		if (file.exists()) {
			return true;
		}
		return false;
	}

	public static String readFileText(String url) {
		// Returned empty for a directory or an I/O error. Every line gets a trailing newline, so a
		// file holding "a\nb" yields "a\nb\n". The reader uses the platform default charset.
		String result = "";
		//指定路径为目录时不读取
		File file = new File(url);
		if (file.isDirectory()) {
			Log.e("TAG", "该文件不存在!");
		} else {
			try {
				//打开文件输入流
				InputStream inputStream = new FileInputStream(file);

				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String lineTxt = null;
				//读取文件中内容不为空执行
				while ((lineTxt = bufferedReader.readLine()) != null) {
					//内容格式化
					result += lineTxt + "\n";
				}
				//关闭文件输入流
				inputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * @return true if a new file was created
	 */
	public static boolean createFile(String fileNameWithPath) {
		// Only paths containing '/' are accepted. Everything before the last slash is made with
		// mkdirs first, so "/x/y/z.txt" creates /x/y. Returns true only when the file was absent
		// and createNewFile didn't throw.
		if (fileNameWithPath == null || "".equals(fileNameWithPath.trim())) {
			return false;
		}
		if (!fileNameWithPath.contains("/")) {
			return false;
		}
		String filePath = fileNameWithPath.substring(0, fileNameWithPath.lastIndexOf("/"));
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(fileNameWithPath);
		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				return false;
			}
			return true;
		}

		return false;
	}

	//复制文件
	/**
	 * @return is OK
	 */
	public static boolean copyFile(String oldPath, String newPath, boolean deleteOldFile) {
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		return copyFileStreams(oldFile, newFile, deleteOldFile);
	}

	public static boolean copyFileStreams(File from, File to, boolean deleteFrom) {
		// A missing source or a directory fails at once. The destination is overwritten, not
		// appended to. The source is deleted only after the whole copy loop finishes, so a failed
		// copy keeps the original.
		if (!from.exists() || !from.isFile()) {
			return false;
		}

		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream =  new FileInputStream(from);
			outputStream = new FileOutputStream(to);
			byte[] buffer = new byte[1024];
			int n = 0;
			while ((n = inputStream.read(buffer))> 0) {
				outputStream.write(buffer, 0, n);
				outputStream.flush();
			}
			if (deleteFrom) {
				//删除文件
				from.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(outputStream);
			closeQuietly(inputStream);
		}

		return true;
	}

	public static boolean writeStringToFile(String content, String fileNameWithPath, boolean keepIfExist) {
		// Encoded with the platform default charset. With keepIfExist true, the bytes go after any
		// existing content.
		byte[] bytes = content.getBytes();
		return writeBytesToFile(bytes, fileNameWithPath, keepIfExist);
	}

	/**
	 * 关闭资源并捕获IOException
	 */
	public static boolean closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public static void changeFileMode(String path,String newMode){
		try {
			// Builds a command such as "chmod 755 /path" and starts it as a separate process
			// without waiting for it. Failures to start are only printed.
			String command = "chmod "+newMode+" "+path;

			Runtime.getRuntime().exec(command);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static InputStream bitmapToStream(Bitmap bm) {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		InputStream is = new ByteArrayInputStream(baos.toByteArray());

		return is;
		
	}

	/**
	 * @param keepIfExist true : keep an existing file, false : recreate it
	 * @return is OK
	 */
	public static boolean writeStreamToFile(InputStream is, String fileNameWithPath, boolean keepIfExist) {
		// With false, an existing file is removed and recreated. With true it is kept, and the
		// append flag below adds the stream's bytes after its content. A null stream returns false
		// only after this step.
		boolean result = false;
		
		File file = new File(fileNameWithPath);
		
		FileOutputStream fos = null;
		try {
			if (file.exists()) {
				if (!keepIfExist) {
					file.delete();
					file.createNewFile();
				}
			} else {
				file.createNewFile();
			}

			if (is == null) {
				return false;
			}
			byte[] buffer = new byte[1024];
			int n = 0;
			fos = new FileOutputStream(file, keepIfExist);
			while ((n = is.read(buffer)) != -1) {
				fos.write(buffer, 0, n);
			}
			fos.flush();

			String sizeInfo = "文件大小:" + file.length();
			// A zero-length result is deleted and reported as failure, so an empty stream into a
			// new file leaves nothing behind.
			if (file.length() == 0) {
				file.delete();
			} else {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
			// The caller's input stream is closed here as well, so it can't be read again.
			closeQuietly(is);
		}
		return result;
	}

	/**
	 * @param keepIfExist true : append to an existing file, false : recreate it
	 * @return is OK
	 */
	public static boolean writeBytesToFile(byte[] bs, String fileNameWithPath, boolean keepIfExist) {
		boolean result = false;
		
		File file = new File(fileNameWithPath);

		
		RandomAccessFile rf = null;
		try {
			if (file.exists()) {
				if (!keepIfExist) {
					file.delete();
					file.createNewFile();
				}
			} else {
				file.createNewFile();
			}
			
			if (!file.canWrite()) {
				return false;
			}
			// Writing starts at the current end of the file. With keepIfExist true, a 10-byte file
			// plus 5 bytes becomes 15 bytes; with false the file was just recreated empty, so
			// writing starts at 0.
			rf = new RandomAccessFile(file , "rw");
			long length = rf.length();
			rf.seek(length);
			rf.write(bs);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(rf);
		}
		return result;
	}

	public static void saveProperty(String filePath,String key, String value,String comments) {  
        // Creates missing parent directories and the file, loads the existing pairs, sets the key
        // and writes every pair back with comments as the header.
        if (TextUtils.isEmpty(key)) {  
            return;  
        }  
        File file = new File(filePath);  
        FileInputStream sis = null;
        FileOutputStream fos = null;
        try {
            File dir = file.getParentFile();  
            if (!dir.exists()) {  
                dir.mkdirs();  
            }  
            if (!file.exists() || !file.isFile()) {  
                file.createNewFile();  
            }  
  
            sis = new FileInputStream(file);  
            Properties pps = new Properties();  
            pps.load(sis);// 先读取已有的键值对，再设置新的键值对  
  
            pps.setProperty(key, value);  
            // Opened only after load, because FileOutputStream truncates the file and the existing
            // pairs would then read as empty.
            fos = new FileOutputStream(file);  
  
            pps.store(fos, comments);// 保存到文件，并加入注释  
        } catch (Exception e) {
			e.printStackTrace();
		} finally {
            closeQuietly(sis);
            closeQuietly(fos);
        }
    }
    
    public static String loadProperty(String filePath,String key,String defaultValue) {  
        // An empty key or path returns null, not defaultValue. A missing file is created empty, so
        // the lookup falls back to defaultValue, as it does on an I/O error.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(filePath)) {
            return null;  
        }  

        File file = new File(filePath);  
        FileInputStream sis = null;
        try {  
            

            if (!file.exists() || !file.isFile()) {
				file.createNewFile();
            }  
            sis = new FileInputStream(file);  
            Properties pps = new Properties();  
            pps.load(sis);  
            defaultValue = pps.getProperty(key, defaultValue);
        } catch (IOException e) {
			e.printStackTrace();
		} finally {
            closeQuietly(sis);  
        }
        return defaultValue;
    }  


	//压缩图片
	public static Bitmap compressBitmapFile(String filepath) {
		// filepath must point to a decodable image. Quality drops by 10 from 100 while the JPEG
		// holds 103424 bytes or more, or until quality reaches 0; e.g. 250 KB, 160 KB, then 95 KB
		// stops at quality 80. The result is decoded from those bytes.
		Bitmap bitmap = BitmapFactory.decodeFile(filepath);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1024 > 100 && options > 0) {
			// 重置baos即清空baos
			baos.reset();
			// 每次都减少10
			options -= 10;
			// 这里压缩options%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap1 = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap1;
	}
}
