// Stand-in for Documentum's DFC
package com.documentum.fc.client;

public interface IDfService
{
	public boolean isCompatible(String version);
}
