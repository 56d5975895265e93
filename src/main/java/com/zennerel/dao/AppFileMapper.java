package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppFile;

public interface AppFileMapper extends Mapper<AppFile> {
	
}
