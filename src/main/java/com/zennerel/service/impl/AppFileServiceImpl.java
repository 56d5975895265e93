/*
 * Uploads multipart files to blob storage and records each one as an AppFile row. Each file gets a
 * UUID id, owner type and id, original name and a formatted size. Its extension is checked against
 * FILE_TYPE. The content is stored under the module folder and a yyyyMMdd date folder, with a new
 * UUID name that keeps the extension. Any failure ends the loop with a ServiceException. Rows are
 * saved in one call only after every file has uploaded, so none are saved when any file fails.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppFileMapper;
import com.zennerel.model.AppFile;
import com.zennerel.service.AppFileService;
import com.zennerel.util.AzureUtil;
import com.zennerel.util.FileUtil;
import com.zennerel.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service 实现 / AppFile
 */
@Service
@Transactional
public class AppFileServiceImpl extends AbstractService<AppFile> implements AppFileService {

	private final Logger log = LoggerFactory.getLogger(getClass());
	
	@Resource
	private AppFileMapper appFileMapper;
	
	/**
	 * 1024 * 1024 * 5 = 5,242,880 bytes.
	 */
	public static final long MAX_FILE_SIZE = 1024 * 1024 * 5; // 5M

	/** 支持的文件类型 */
	public static final String[] FILE_TYPE = { "TXT", "DOC", "DOCX", "HLP", "WPS", "RTF", "PDF", "XLS", "XLSX", "CSV",
			"BMP", "GIF", "JPG", "PIC", "PNG", "TIF", "WAV", "AIF", "AU", "MP3", "RAM", "WMA", "MMF", "AMR", "AAC",
			"FLAC" };
	
	@Override
	public void uploadFile(List<MultipartFile> files, Integer type, String typeId, String moduleName) throws ServiceException {
		List<AppFile> fileList = new ArrayList<AppFile>();
		// An empty module name puts files straight into the date folder. Otherwise a slash joins
		// the two, as in "contract/" followed by the date.
		if(StringUtils.isEmpty(moduleName)){
			moduleName = "";
		}else{
			moduleName = moduleName + "/";
		}
		for (final MultipartFile file : files) {
		    String fileName = file.getOriginalFilename();
		    AppFile appFile = new AppFile();
		    appFile.setId(UUID.randomUUID().toString().toUpperCase());
		    appFile.setType(type);
		    appFile.setTypeId(typeId);
		    appFile.setFileName(fileName);
		    appFile.setFileSize(getFileSize(file));
		    try {
				String path = null;
				String fileUrl = null;
				String fileRealName = null;
				if (checkFileType(file.getOriginalFilename())) {
					path = moduleName + DateUtil.DateToString(new Date(), "yyyyMMdd");
					// lastIndexOf(".") keeps the extension with its dot, so "a.pdf" is stored as a
					// new UUID followed by ".pdf".
					fileRealName = UUID.randomUUID().toString().toUpperCase() + fileName.substring(fileName.lastIndexOf("."));
					fileUrl = FileUtil.uploadFile(fileRealName, file.getInputStream(), path, AzureUtil.appFileContainerName);
					appFile.setFileUrl(fileUrl);
					appFile.setExtName(fileName.substring(fileName.lastIndexOf(".")));
				} else {
					throw new ServiceException("FORMAT_ERROR","文件格式错误");
				}
			} catch (ServiceException e) {
				log.error(e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				throw new ServiceException("UPLOAD_ERROR","文件上传失败");
			}
		    appFile.setCreateTime(new Date());
		    fileList.add(appFile);
		}
		if(fileList.size() > 0){
			this.save(fileList);
		}
	}
	
	/**
	 * 格式化文件大小
	 *
	 * @return String 返回类型
	 */
	private String getFileSize(MultipartFile file) {
		// Divides by 1024 per unit and keeps two decimals. For example, 500 gives "500.00B", 2048
		// gives "2.00K" and 5,242,880 gives "5.00M". Sizes of 1024³ bytes or more keep the
		// starting "0B".
		long size = file.getSize();
		String fileSizeString = "0B";
		if (size >= 0 && size < 1024L) {
			fileSizeString = String.format("%.2f", Double.valueOf(size)) + "B"; // 格式化小数，不足的补0
		} else if (size < 1024L * 1024L) {
			fileSizeString = String.format("%.2f", Double.valueOf((size / 1024.00))) + "K";
		} else if (size < 1024L * 1024L * 1024L) {
			fileSizeString = String.format("%.2f", Double.valueOf(size / (1024.00 * 1024.00))) + "M";
		}
		return fileSizeString;
	}
	
	/**
	 * 检查文件格式是否错误
	 *
	 * @param fileName
	 *            上传的文件名
	 * @return true-正确，false-错误
	 */
	private boolean checkFileType(String fileName) {
		boolean isType = false;
		// Takes the text after the last dot and compares it without regard to case, so "photo.JPG"
		// matches "JPG". A name with no dot is compared whole.
		String type = fileName.substring(fileName.lastIndexOf(".") + 1);
		for (int i = 0; i < FILE_TYPE.length; i++) {
			if (type.equalsIgnoreCase(FILE_TYPE[i])) {
				isType = true;
				break;
			}
		}
		return isType;
	}
	
}
