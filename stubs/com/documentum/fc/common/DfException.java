// Stand-in for DFC (Documentum Foundation Classes)
package com.documentum.fc.common;

public class DfException extends Exception
{
	public DfException(String message)
	{
		super(message);
	}
}
