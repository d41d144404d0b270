/*
 * Holds the result for one runtime permission: its name, whether it was granted and whether a
 * rationale should be shown.
 */
package app.permission;

public final class Permission
{
	public final boolean granted;
	public final String name;
	public final boolean shouldShowRationale;

	public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale)
	{
		this.name = name;
		this.granted = granted;
		this.shouldShowRationale = shouldShowRequestPermissionRationale;
	}

	@Override
	public String toString()
	{
		return "Permission{name='" + name + '\'' + ", granted=" + granted + ", shouldShowRequestPermissionRationale=" + shouldShowRationale + '}';
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		Permission that = (Permission) o;
		if (granted != that.granted)
		{
			return false;
		}
		if (shouldShowRationale != that.shouldShowRationale)
		{
			return false;
		}
		// Two results are equal only when the name and both flags match; a null name throws here.
		return name.equals(that.name);
	}

	@Override
	public int hashCode()
	{
		int result = name.hashCode();
		// Expands to 31*(31*nameHash + granted) + rationale, with each flag counted as 0 or 1, so
		// equal objects hash equally.
		return 31 * ((31 * result) + (granted ? 1 : 0)) + (shouldShowRationale ? 1 : 0);
	}
}
