/*
 * Carries up to seven optional search result groups and moves them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order: node, article, label, link, narrative, space, name. Each field is an int presence flag
 * followed, when the flag is 1, by that group's own parcel payload. The reading side must consume
 * exactly what the writing side produced, so adding, removing or reordering a field means changing
 * both sides together.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NewMultiSearchBean(
    var node: SearchNodeWrapBean? = null,
    var article: SearchArticleWrapBean? = null,
    var label: SearchLabelWrapBean? = null,
    var link: SearchLinkWrapBean? = null,
    var narrative: NarrativeWrapBean? = null,
    var space: SpaceWrapBean? = null,
    var name: AutoSearchWrapBean? = null,
) :
    Parcelable {
    /**
     * Rebuilds the bean from a parcel written by writeToParcel. Each argument reads one presence
     * flag and, when the flag is 1, passes the same parcel to that group's creator. That creator
     * moves the read position past the payload before the next argument runs, so the arguments
     * must stay in field order.
     */
    constructor(parcel: Parcel) : this(
        parcel.run<Parcel, SearchNodeWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SearchNodeWrapBean>().createFromParcel(parcel)
            }
        },
        parcel.run<Parcel, SearchArticleWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SearchArticleWrapBean>().createFromParcel(parcel)
            }
        },
        parcel.run<Parcel, SearchLabelWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                // The label group is read through its type's own createFromParcel rather than
                // parcelableCreator, but it must still consume exactly what the label's
                // writeToParcel wrote.
                SearchLabelWrapBean.createFromParcel(parcel)
            }
        },
        parcel.run<Parcel, SearchLinkWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SearchLinkWrapBean>().createFromParcel(parcel)
            }
        },
        parcel.run<Parcel, NarrativeWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<NarrativeWrapBean>().createFromParcel(parcel)
            }
        },
        parcel.run<Parcel, SpaceWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SpaceWrapBean>().createFromParcel(
                    parcel
                )
            }
        },
        parcel.run<Parcel, AutoSearchWrapBean?> {
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<AutoSearchWrapBean>().createFromParcel(
                    parcel
                )
            }
        },
    ) {

    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present group writes 1 and then its payload. Because writeToParcel returns Unit, the
        // elvis branch runs only when the field is null and writes a lone 0. For example, node =
        // null with article set produces 0, then 1, then the article payload.
        node?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }
        article?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }

        label?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }

        link?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }

        narrative?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }

        space?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }

        name?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up that field to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<NewMultiSearchBean> {
        override fun createFromParcel(parcel: Parcel): NewMultiSearchBean =
            NewMultiSearchBean(parcel)

        override fun newArray(size: Int): Array<NewMultiSearchBean?> = arrayOfNulls(size)
    }
}
