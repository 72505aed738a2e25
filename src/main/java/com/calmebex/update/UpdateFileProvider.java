package com.calmebex.update;

import androidx.core.content.FileProvider;

/**
 * Shares the downloaded update APK with the installer; its paths are R.xml.update_file_paths.
 */
public class UpdateFileProvider extends FileProvider {
}
