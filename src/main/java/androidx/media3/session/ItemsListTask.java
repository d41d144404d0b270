/*
 * Acts as a controller task and as a listener event, with one constructor per role: one stores an
 * ItemList as payload, the other stores the controller. Each method casts the payload to match its
 * own role, so an instance works only through the interface its constructor prepared it for.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import data.ItemList;

import java.util.List;

public final class ItemsListTask implements MediaControllerStub.ControllerTask, ListenerSet.Event {

  public final int value;

  public final Object payload;

  @Override
  public final void run(MediaControllerImplBase mediaControllerImplBase) {
    List list = (List) this.payload;
    MediaControllerStub.g0(this.value, list, mediaControllerImplBase);
  }

  public ItemsListTask(int i, ItemList itemList) {
    this.value = i;
    this.payload = itemList;
  }

  @Override
  public final void invoke(Object obj) {
    // Only valid for instances built with the controller constructor, since the payload is cast to
    // MediaControllerImplBase.
    MediaControllerImplBase.q0((MediaControllerImplBase) this.payload, this.value, (Player.Listener) obj);
  }

  public ItemsListTask(MediaControllerImplBase mediaControllerImplBase, int i) {
    this.payload = mediaControllerImplBase;
    this.value = i;
  }
}
