// Stand-in for Documentum's DFC
package com.documentum.com;

import com.documentum.fc.client.IDfClient;

public interface IDfClientX
{
	public IDfClient getLocalClient();
}
