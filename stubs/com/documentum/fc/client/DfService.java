// Stand-in for Documentum's DFC
package com.documentum.fc.client;

public abstract class DfService implements IDfService
{
}
