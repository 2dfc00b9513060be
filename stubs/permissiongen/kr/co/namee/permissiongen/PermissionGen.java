// Stand-in for PermissionGen (kr.co.namee.permissiongen.PermissionGen), which no registry serves:
// checks and requests runtime permissions through the support library, then calls the target's
// method annotated @PermissionSuccess or @PermissionFail with the same request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    /**
     * Calls the @PermissionSuccess method at once when all permissions are granted already;
     * otherwise asks for the missing ones, and the activity's onRequestPermissionsResult is
     * expected to hand the answer to onRequestPermissionsResult below.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invokeAnnotated(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** Succeeds only when every requested permission was granted; an empty answer fails. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invokeAnnotated(activity, requestCode, granted);
    }

    private static void invokeAnnotated(Object target, int requestCode, boolean success) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                boolean matches;
                if (success) {
                    PermissionSuccess annotation = method.getAnnotation(PermissionSuccess.class);
                    matches = annotation != null && annotation.requestCode() == requestCode;
                } else {
                    PermissionFail annotation = method.getAnnotation(PermissionFail.class);
                    matches = annotation != null && annotation.requestCode() == requestCode;
                }
                if (matches) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                    return;
                }
            }
        }
    }
}
