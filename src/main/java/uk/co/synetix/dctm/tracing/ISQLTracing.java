/*
 * Declares a DFC service whose single operation enables tracing on one database session using
 * supplied connection details.
 */
package uk.co.synetix.dctm.tracing;

import com.documentum.fc.client.DfServiceException;
import com.documentum.fc.client.IDfService;

public interface ISQLTracing extends IDfService
{
	public void Trace(
		String session_id,
		String trace_level,
		String db_hostname,
		String listener_port,
		String db_sid,
		String username,
		String password) throws DfServiceException;
}
