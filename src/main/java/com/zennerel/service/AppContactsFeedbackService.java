/*
 * Types the generic Service contract to AppContactsFeedback and declares nothing further.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppContactsFeedback;

public interface AppContactsFeedbackService extends Service<AppContactsFeedback> {
	
}
