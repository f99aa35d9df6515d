// Stand-in for an Oracle database server: v$session is sessions (sid to serial#, from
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

	static Object open(Class<?> type, OracleServer handler)
	{
		return Proxy.newProxyInstance(OracleServer.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		OracleServer next = new OracleServer();
		switch(method.getName())
		{
			case "prepareStatement":
			case "prepareCall":
				next.sql = (String)args[0];
				return open(method.getReturnType(), next);
			case "setString":
			case "setInt":
				values.put(args[0], args[1]);
				return null;
			case "executeQuery":
				next.serial_no = sessions.get(values.get(1));
				return open(ResultSet.class, next);
			case "next":
				boolean row = serial_no != null && !read;
				read = true;
				return row;
			case "getInt":
				return serial_no;
			case "executeUpdate":
				calls.add(sql + " " + values.values());
				System.out.println("oracle stand-in executed: " + calls.get(calls.size() - 1));
				return 0;
			default:
				return null;
		}
	}

	public Connection connect(String url, Properties info)
	{
		return acceptsURL(url) ? (Connection)open(Connection.class, this) : null;
	}

	public boolean acceptsURL(String url)
	{
		return url.startsWith("jdbc:oracle:thin:");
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
