/*
 * Command-line check that obtains the tracing service through the local DFC client and forwards
 * all seven arguments to its Trace method.
 */
package uk.co.synetix.dctm.tracing.testing;

import com.documentum.com.DfClientX;
import com.documentum.com.IDfClientX;
import com.documentum.fc.client.IDfClient;
import com.documentum.fc.common.DfException;

import uk.co.synetix.dctm.tracing.ISQLTracing;

public class test_SQLTracing
{
	public static void main(String[] args) throws DfException
	{
		if(args.length < 7)
		{
			System.out.println("test_SQLTracing <session_id> <trace_level> <db_hostname> <listener_port> <db_sid> <username> <password>");
			return;
		}
		
		ISQLTracing traceservice = null;
		IDfClientX clientx = new DfClientX();
		IDfClient client = clientx.getLocalClient();
		
		// The service is created by class name with no session manager, then used only through its
		// interface.
		traceservice = (ISQLTracing)client.newService("uk.co.synetix.dctm.tracing.SQLTracing", null);
		traceservice.Trace(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
	}
}
