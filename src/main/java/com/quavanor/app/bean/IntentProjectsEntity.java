/*
 * Minimal project reference holding an id and a name.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class IntentProjectsEntity implements Serializable {
	
	public int projectId;
	public String projectName;
	
}
