// Stand-in for the CRM data dictionary pojo (id, parent id, name).
package com.cogobuy.biz.crm.pojo;

public class BDataDictionary implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private Integer pid;
    private String name;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getPid() { return pid; }
    public void setPid(Integer pid) { this.pid = pid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
