/*
 * Connects to an Oracle database through the thin JDBC driver, finds the serial number for the
 * given session ID in v$session, then calls DBMS_SYSTEM.set_ev to set an event on that session at
 * the requested level. The conn field carries the connection from Trace into the two helpers, so
 * they only work after Trace has opened it. The class runs as a DFC service or from the command
 * line through main.
 */
package uk.co.synetix.dctm.tracing;

import com.documentum.fc.client.DfService;
import com.documentum.fc.client.DfServiceException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleDriver;

public class SQLTracing extends DfService implements ISQLTracing
{
	/**
	 * Opened by Trace and used by both helpers, which must run only while it is open.
	 */
	Connection
		conn = null;
		
	public static void main(String[] args) throws Exception
	{
		// All seven arguments are required, in the order Trace takes them; with fewer it prints
		// usage and exits.
		if(args.length < 7)
		{
			System.out.println("SQLTracing <session_id> <trace_level> <db_hostname> <listener_port> <db_sid> <username> <password>");
			return;
		}
		
		SQLTracing tracing = new SQLTracing();
		tracing.Trace(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
	}

	public void Trace(
		String session_id,
		String trace_level,
		String db_hostname,
		String listener_port,
		String db_sid,
		String username,
		String password) throws DfServiceException
	{
		String connect_string = null;
		try
		{
			// The driver is registered on every call, then a URL such as
			// jdbc:oracle:thin:@dbhost:1521:ORCL is built from host, port and SID.
			DriverManager.registerDriver(new OracleDriver());
			connect_string = new StringBuffer("jdbc:oracle:thin:@")
				.append(db_hostname)
				.append(":")
				.append(listener_port)
				.append(":")
				.append(db_sid)
				.toString();
			conn = DriverManager.getConnection(
				connect_string,
				username,
				password);

			// The serial number is looked up first because set_ev identifies the session by both
			// SID and serial number.
			ExecuteTracing(session_id, GetSerialNoFromSid(session_id), trace_level);
				
			conn.close();
		}
		catch(SQLException sqle)
		{
			// SQL failures are rethrown as DfServiceException carrying only the message text.
			throw new DfServiceException(sqle.getMessage());
		}
	}
	
	// Sets event 10046 (SQL trace) at the given level on the target session
	void ExecuteTracing(String session_id, int serial_no, String trace_level) throws SQLException
	{
		String s = "begin  sys.DBMS_SYSTEM.set_ev(?,?,10046,?,''); end;";
					System.out.println(s);
		CallableStatement stmt = conn.prepareCall(s);
		stmt.setString(1, session_id);
		stmt.setInt(2, serial_no);
		stmt.setString(3, trace_level);
		stmt.executeUpdate();
		
		stmt.close();
	}
	
	/**
	 * Returns 0 when no v$session row matches the SID, and that 0 is passed on to set_ev
	 * unchanged.
	 */
	int GetSerialNoFromSid(String session_id) throws SQLException
	{
		int serial_no = 0;
		String s = "select serial# from v$session where sid = ?";
		System.out.println(s);
		PreparedStatement stmt = conn.prepareStatement(s);
		stmt.setString(1, session_id);
		ResultSet rs = stmt.executeQuery();
		if(rs.next())
			serial_no = rs.getInt(1);
		rs.close();
		stmt.close();
		
		return serial_no;
	}
	
	public String getVersion()
	{
		return(SQLTracing.strVersion);
	}
	
	public String getVendorString()
	{
		return(SQLTracing.strCopyright);
	}
	
	public boolean isCompatible(String strVersion)
	{
		// Compares version strings lexically, so with version 1.0 a caller asking for 0.9 or 1.0
		// is compatible and one asking for 2.0 is not.
		if(strVersion.compareTo(getVersion()) <= 0)
			return(true);
		else
			return(false);
	}
	
	public static final String strCopyright = "Copyright (c) Sample Works Ltd, 2005";
	public static final String strVersion = "1.0";
	
}
