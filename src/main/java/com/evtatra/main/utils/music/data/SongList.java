/*
 * Names a mutable ArrayList of Song and adds no behaviour of its own.
 */
package com.evtatra.main.utils.music.data;

import java.util.ArrayList;

public final class SongList extends ArrayList<Song>{
}
