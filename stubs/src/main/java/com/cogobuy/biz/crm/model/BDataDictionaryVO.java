// Stand-in for the CRM data dictionary view object: an entry with its child entries.
package com.cogobuy.biz.crm.model;

import com.cogobuy.biz.crm.pojo.BDataDictionary;
import java.util.List;

public class BDataDictionaryVO extends BDataDictionary {
    private static final long serialVersionUID = 1L;
    private List<BDataDictionary> children;

    public List<BDataDictionary> getChildren() { return children; }
    public void setChildren(List<BDataDictionary> children) { this.children = children; }
}
