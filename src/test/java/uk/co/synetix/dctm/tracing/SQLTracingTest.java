/*
 * Runs SQLTracing against the OracleServer driver and checks the DBMS_SYSTEM.set_ev calls it
 * records. Each trace, whether from the command line or the Documentum service client, passes the
 * sid, the serial# found for that sid and the level, and the service accepts versions 1.0 and 0.9
 * but not 1.1.
 */
package uk.co.synetix.dctm.tracing;

import static org.junit.Assert.*;

import com.documentum.fc.client.DfServiceException;
import com.documentum.fc.client.IDfService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import standin.OracleServer;
import uk.co.synetix.dctm.tracing.testing.test_SQLTracing;

public class SQLTracingTest
{
	static final String SET_EV = "begin  sys.DBMS_SYSTEM.set_ev(?,?,10046,?,''); end; ";

	@Before
	public void setUp()
	{
		// calls is static, so it is emptied before each test, and sid 42 is given serial# 1234.
		OracleServer.calls.clear();
		OracleServer.sessions.put("42", 1234);
	}

	static String[] args(String session_id)
	{
		return new String[] { session_id, "12", "localhost", "1521", "ORCL", "scott", "tiger" };
	}

	@Test
	public void commandLineTracesSessionWithItsSerialNoGivenSevenArguments() throws Exception
	{
		SQLTracing.main(args("42"));
		SQLTracing.main(args("44"));
		SQLTracing.main(new String[] { "42", "12" });
		assertThrows(DfServiceException.class, () -> new SQLTracing().Trace("42", "12", "localhost", "1", "ORCL", "scott", "tiger"));
		// Sid 44 has no session, so it is traced with serial# 0. The two-argument run and the
		// port-1 Trace each add no call.
		assertEquals(List.of(SET_EV + "[42, 1234, 12]", SET_EV + "[44, 0, 12]"), OracleServer.calls);
	}

	@Test
	public void documentumServiceTracesSession() throws Exception
	{
		test_SQLTracing.main(args("42"));
		assertEquals(List.of(SET_EV + "[42, 1234, 12]"), OracleServer.calls);
	}

	@Test
	public void serviceIsCompatibleWithItsVersionAndOlder()
	{
		IDfService service = new SQLTracing();
		assertTrue(service.isCompatible("1.0"));
		assertTrue(service.isCompatible("0.9"));
		assertFalse(service.isCompatible("1.1"));
	}
}
