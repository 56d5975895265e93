/*
 * Gives static access to Azure Blob Storage. Spring injects the container name and connection
 * string through @Value setters, init(containerName) connects and prepares one container, and the
 * upload and download methods act on that container. init must run before any upload or download,
 * because they use the static container it sets, and a later init call switches all following
 * calls to the new container. Init and upload failures are logged and rethrown as ServiceException
 * with a code and message.
 */
package com.zennerel.util;

import com.appleframework.exception.ServiceException;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.BlobContainerPermissions;
import com.microsoft.azure.storage.blob.BlobContainerPublicAccessType;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AzureUtil {
	private static Logger logger = LoggerFactory.getLogger(AzureUtil.class);
	
	public static  String appFileContainerName;
	
	private static String storageconnectStr;
	
	/**
     * 存储账号对象
     */
    private static CloudStorageAccount storageAccount;
    /**
     * BLOB服务客户端。
     */
    private static CloudBlobClient blobClient;

    /**
     * 容器应用 
     */
    private static CloudBlobContainer container;
    
    /**
     * Built once in the static block and reused by every init call, which sets its public access
     * level before uploading it.
     */
    private static BlobContainerPermissions containerPermissions;
    
    static {
    	logger.info("init azureCloud");
    	try {
    		containerPermissions = new BlobContainerPermissions();
    	}catch (Exception e) {
    		logger.error(e.getMessage(),e);
		}
    }
	
	@Value("${azure.blob.app.file}")
    private void setAppFileContainerName(String appFileContainerName) {
		AzureUtil.appFileContainerName = appFileContainerName;
    }
	
	@Value("${azure.blob.storage.connection.string}")
    private void setStorageconnectStr(String storageconnectStr) {
		AzureUtil.storageconnectStr = storageconnectStr;
    }
	
	/**
	 * 初始化
	 * @param containerName
	 */
	public static void init (String containerName) throws ServiceException {
		try {
			// Anonymous readers may read a blob by its name but not list the container.
			containerPermissions.setPublicAccess(BlobContainerPublicAccessType.BLOB);
			// The connection string is parsed on every init call, so it must already be injected
			// before the first call.
			storageAccount = CloudStorageAccount.parse(storageconnectStr);
			blobClient = storageAccount.createCloudBlobClient();
			container = blobClient.getContainerReference(containerName);
			
			// createIfNotExists lets init run again on an existing container. Permissions are
			// uploaded each time, so an existing container is also given blob-level public access.
			container.createIfNotExists();
			container.uploadPermissions(containerPermissions);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new ServiceException("INIT_CONTAINER_FAILED", "存储容器初始化失败！");
		} 
	}
	
	/**
	 * 上传文件
	 * 
	 * @param fileName
	 * @param inputStream
	 * @param directory
	 */
	public static void uploadFile(String fileName, InputStream inputStream, String directory) throws ServiceException {
		try {
			// The blob name is directory + File.separator + fileName, so the separator follows the
			// host OS, e.g. "docs/a.pdf" on Unix-like systems.
			CloudBlockBlob blob = container.getBlockBlobReference(directory + File.separator + fileName);
			
			// The upload length comes from available(), the count of bytes readable without
			// blocking, so the stream must report its full size, as in-memory streams do.
			int length = inputStream.available();
			blob.upload(inputStream, length);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new ServiceException("UPLOAD_FILE_FAILED", "上传文件失败！");
		}
	}
	
	/**
	 * 上传文件
	 * 
	 * @param fileName
	 * @param filePath
	 * @param directory
	 */
	public static void uploadFile(String fileName, String filePath, String directory) throws ServiceException, IOException {
		FileInputStream fi = null;
		try {
			CloudBlockBlob blob = container.getBlockBlobReference(directory + File.separator + fileName);
			File source = new File(filePath);
			
			fi = new FileInputStream(source);
			
			// The content type is set only for names ending in .pdf or .xml, case-insensitively;
			// other files keep the SDK default.
			if(StringUtils.endsWithIgnoreCase(filePath, ".pdf")) {
				blob.getProperties().setContentType("application/pdf");
			}

			if(StringUtils.endsWithIgnoreCase(filePath, ".xml")) {
				blob.getProperties().setContentType("application/xml");
			}
			
			blob.upload(fi, source.length());
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			throw new ServiceException("UPLOAD_FILE_FAILED", "上传文件失败！");
		}finally {
			if(fi != null) {
				fi.close();
			}
		}
	}
	
	/**
	 * Reads the whole blob into memory. downloadAttributes loads the length first so both arrays
	 * can be sized, then the content is copied into a second array and wrapped in a stream. Unlike
	 * the upload methods, exceptions here pass through unwrapped.
	 */
	public static InputStream download(String uri) throws Exception{
		CloudBlockBlob blob = container.getBlockBlobReference(uri);
		blob.downloadAttributes();
		byte[] buffer = new byte[(int)blob.getProperties().getLength()];
        blob.downloadToByteArray(buffer, 0);
        // 实际长度
        byte[] content = new byte[(int)blob.getProperties().getLength()];
        System.arraycopy(buffer, 0, content, 0, content.length);
       	return new ByteArrayInputStream(content);
	}
}
