/*
 * Adds nothing to FileProvider; it only gives it a separate class name.
 */
package com.brimetix.paperbank.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
