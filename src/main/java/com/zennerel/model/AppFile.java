/*
 * Describes one stored file for table c_file: its name, size, URL, extension and creation time,
 * plus a type code and a typeId that tie it to some other record. All state is set through
 * setters, and nothing is validated or derived.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_file")
public class AppFile implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The String key has no generation strategy, so the caller assigns it before saving.
     */
    @Id
    private String id;
    private Integer type;
    private String typeId;
    private String fileName;
    /**
     * Size is kept as text, so sorting or summing sizes needs parsing first.
     */
    private String fileSize;
    private String fileUrl;
    private String extName;
    /**
     * The getter hands out this same mutable Date, so changing the returned value changes the
     * object.
     */
    private Date createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
