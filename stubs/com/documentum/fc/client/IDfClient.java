// Stand-in for Documentum's DFC
package com.documentum.fc.client;

public interface IDfClient
{
	public IDfService newService(String name, Object sessionManager) throws DfServiceException;
}
