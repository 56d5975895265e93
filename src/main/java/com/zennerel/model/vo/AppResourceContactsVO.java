/*
 * Extends AppResourceContacts as a serializable value object that adds two String arrays, one of
 * phones and one of mobiles, so a contact can carry several numbers of each kind.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppResourceContacts;

import java.io.Serializable;

public class AppResourceContactsVO extends AppResourceContacts implements Serializable{
    private static final long serialVersionUID = 1L;

	private String[] contactsPhones;

	private String[] contactsMobiles;
	
	public String[] getContactsPhones() {
		return contactsPhones;
	}

	public void setContactsPhones(String[] contactsPhones) {
		this.contactsPhones = contactsPhones;
	}

	public String[] getContactsMobiles() {
		return contactsMobiles;
	}

	public void setContactsMobiles(String[] contactsMobiles) {
		this.contactsMobiles = contactsMobiles;
	}

    
}
