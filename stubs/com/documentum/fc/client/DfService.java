// Stand-in for DFC (Documentum Foundation Classes)
package com.documentum.fc.client;

public abstract class DfService implements IDfService
{
}
