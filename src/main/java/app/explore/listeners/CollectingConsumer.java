/*
 * Appends each accepted element to the caller's list, with the conversion picked by the mode fixed
 * at construction.
 */
package app.explore.listeners;

import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.message.bean.CloneInfoBean;
import com.evtatra.main.select.bean.FollowWorldBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class CollectingConsumer implements Consumer
{
	public final int mode;
	public final List list;

	public CollectingConsumer(ArrayList cloneinfonodellist, int i)
	{
		this.mode = i;
		list = cloneinfonodellist;
	}

	@Override
	public void accept(Object o)
	{
		switch (mode)
		{
			case 0:
			// Mode 0 expects CloneInfoBean elements, and any other type throws ClassCastException
			// here; the four copied fields go into a new NodeDetailsBean.CloneInfo.
			CloneInfoBean cloneInfoBean = (CloneInfoBean)o;
			NodeDetailsBean.CloneInfo cloneInfo = new NodeDetailsBean.CloneInfo();
			cloneInfo.setNodeId(cloneInfoBean.getNodeId());
			cloneInfo.setNodeName(cloneInfoBean.getNodeName());
			cloneInfo.setSpaceId(cloneInfoBean.getSpaceId());
			cloneInfo.setSpaceName(cloneInfoBean.getSpaceName());
			list.add(cloneInfo);
			break;
			default:
			// Every mode other than 0 expects a FollowWorldBean and stores only its space id, so
			// the list then holds ids rather than beans.
			FollowWorldBean world = (FollowWorldBean)o;
			list.add(world.getSpaceId());
		}
	}
}
