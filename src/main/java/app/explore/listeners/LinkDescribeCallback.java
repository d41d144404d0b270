package app.explore.listeners;

import kotlin.jvm.functions.Function0;

/**
 * Passed to LinkDescribeDialog by LinkDetailsClickListener.
 */
public final class LinkDescribeCallback implements Function0
{
	@Override
	public Object invoke()
	{
		// Nothing to do when the dialog reports back
		return null;
	}
}
