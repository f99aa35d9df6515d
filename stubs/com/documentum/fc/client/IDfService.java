// Stand-in for DFC (Documentum Foundation Classes)
package com.documentum.fc.client;

public interface IDfService
{
	public String getVersion();

	public String getVendorString();

	public boolean isCompatible(String version);
}
