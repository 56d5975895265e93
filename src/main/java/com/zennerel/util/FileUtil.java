package com.zennerel.util;

import com.appleframework.exception.ServiceException;

import java.io.File;
import java.io.InputStream;

public class FileUtil {

	/** Uploads to the blob container and returns the blob name (directory/fileName). */
	public static String uploadFile(String fileName, InputStream inputStream, String directory, String containerName) throws ServiceException {
		AzureUtil.init(containerName);
		AzureUtil.uploadFile(fileName, inputStream, directory);
		return directory + File.separator + fileName;
	}
}
