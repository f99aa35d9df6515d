// Stand-in for Documentum's DFC
package com.documentum.com;

import com.documentum.fc.client.DfServiceException;
import com.documentum.fc.client.IDfClient;
import com.documentum.fc.client.IDfService;

public class DfClientX implements IDfClientX
{
	public IDfClient getLocalClient()
	{
		return (name, sessionManager) ->
		{
			try
			{
				// Loads name as a class, unlike DFC's registry.
				return (IDfService)Class.forName(name).getDeclaredConstructor().newInstance();
			}
			catch(ReflectiveOperationException e)
			{
				throw new DfServiceException(e.toString());
			}
		};
	}
}
