// Stand-in for Documentum's DFC
package com.documentum.fc.client;

import com.documentum.fc.common.DfException;

public class DfServiceException extends DfException
{
	public DfServiceException(String message)
	{
		super(message);
	}
}
