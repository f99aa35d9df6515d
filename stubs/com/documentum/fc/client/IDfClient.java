// Stand-in for DFC (Documentum Foundation Classes)
package com.documentum.fc.client;

public interface IDfClient
{
	public IDfService newService(String name, Object sessionManager) throws DfServiceException;
}
