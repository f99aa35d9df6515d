// Stand-in for DFC (Documentum Foundation Classes)
package com.documentum.com;

import com.documentum.fc.client.IDfClient;

public interface IDfClientX
{
	public IDfClient getLocalClient();
}
