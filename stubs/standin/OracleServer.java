// Stand-in for an Oracle database server at localhost:1521: v$session is sessions (sid to serial#, from
// -Doracle.sessions=42:1234,43:77); each call executed is kept in calls and printed.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.*;
import java.util.logging.Logger;

public class OracleServer implements Driver, InvocationHandler
{
	public static final Map<String, Integer> sessions = new HashMap<>();
	public static final List<String> calls = new ArrayList<>();
	String sql;
	Map<Object, Object> values = new TreeMap<>();
	Integer serial_no;
	boolean read;

	static
	{
		for(String pair : System.getProperty("oracle.sessions", "").split(","))
			if(pair.contains(":"))
				sessions.put(pair.split(":")[0], Integer.valueOf(pair.split(":")[1]));
		try
		{
			DriverManager.registerDriver(new OracleServer());
		}
		catch(SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	static Object open(Class<?> type, String sql, Integer serial_no)
	{
		OracleServer handler = new OracleServer();
		handler.sql = sql;
		handler.serial_no = serial_no;
		return Proxy.newProxyInstance(OracleServer.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		switch(method.getName())
		{
			case "prepareStatement":
			case "prepareCall":
				return open(method.getReturnType(), (String)args[0], null);
			case "setString":
			case "setInt":
				values.put(args[0], args[1]);
				return null;
			case "executeQuery":
				// Looks up the serial# from bound parameter 1 whatever the SQL says, unlike a real
				// server.
				return open(ResultSet.class, null, sessions.get(values.get(1)));
			case "next":
				boolean row = serial_no != null && !read;
				read = true;
				return row;
			case "getInt":
				// Ignores the column asked for.
				return serial_no;
			case "executeUpdate":
				String call = sql + " " + values.values();
				calls.add(call);
				System.out.println("oracle stand-in executed: " + call);
				return 0;
			default:
				return null;
		}
	}

	public Connection connect(String url, Properties info)
	{
		// Checks no user or password, unlike a real server.
		return acceptsURL(url) ? (Connection)open(Connection.class, null, null) : null;
	}

	public boolean acceptsURL(String url)
	{
		return url.startsWith("jdbc:oracle:thin:@localhost:1521:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return null;
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger()
	{
		return null;
	}
}
