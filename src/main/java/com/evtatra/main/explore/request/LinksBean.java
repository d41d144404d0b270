/*
 * Plain data holders that store link records between nodes and let them cross Android component
 * boundaries as Parcelable objects. LinksBean holds one node's own fields and a list of NodeLink
 * entries. Each NodeLink names two node ids and may hold an Article, and Article in turn holds
 * ArtItem, ResourcesBean.Resources, ResourceBean and ResourceDROS lists. Every Parcelable class
 * here writes its fields in a fixed sequence in writeToParcel and reads them back in the same
 * sequence in its Parcel constructor. Because of that, the two methods of a class must always be
 * edited together. Getters and setters hand over the stored reference as is, so lists passed in or
 * returned stay shared with the caller.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LinksBean implements Parcelable {

    String nodeId;//A节点ID

    String nodeName;//A节点标题

    int lengTag;//不同节点长度 暂定3个类型不同长度节点：圆、圆矩形、矩形

    String friendUserId;//好友ID

    String friendName;//好友名称

    String spaceName;//空间名称

    String spaceId;//空间ID

    String linktype;//二节点连线关系

    List<NodeLink> nodeLinkList;//二节点相连线，只取 存在距离连线的节点

    int updateLevel;//更新等级 1、2、3级，1级最高

    long updateTime;//更新时间戳

    /**
     * Both flags are parceled as one byte each, 1 for true and 0 for false. They come after
     * linkIds in the parcel sequence.
     */
    private boolean isMyLink;//是否是同空间连线
    private boolean isMyOutLink;//是否是外链线 非自己空间链接过来的

    /**
     * Crosses the parcel as a string list; writeStringList with null and createStringArrayList
     * give back null, so an unset list stays null after a round trip.
     */
    ArrayList<String> linkIds;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean's state.
     */
    public ArrayList<String> getLinkIds() {
        return linkIds;
    }

    /**
     * Stores the caller's list without copying it; later changes the caller makes to that list
     * show up here.
     */
    public void setLinkIds(ArrayList<String> linkIds) {
        this.linkIds = linkIds;
    }

    public boolean isMyLink() {
        return isMyLink;
    }

    public void setMyLink(boolean myLink) {
        isMyLink = myLink;
    }

    public boolean isMyOutLink() {
        return isMyOutLink;
    }

    public void setMyOutLink(boolean myOutLink) {
        isMyOutLink = myOutLink;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getLengTag() {
        return lengTag;
    }

    public void setLengTag(int lengTag) {
        this.lengTag = lengTag;
    }

    public String getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }

    public List<NodeLink> getNodeLinkList() {
        return nodeLinkList;
    }

    public void setNodeLinkList(List<NodeLink> nodeLinkList) {
        this.nodeLinkList = nodeLinkList;
    }

    public int getUpdateLevel() {
        return updateLevel;
    }

    public void setUpdateLevel(int updateLevel) {
        this.updateLevel = updateLevel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves every reference null, every int and long 0 and both flags false, so callers fill the
     * bean through setters.
     */
    public LinksBean() {
    }

    /**
     * Entry in nodeLinkList holding the ids and names of the two ends of one connection, plus
     * optional article and resource data. It is nested inside LinksBean but is parceled on its own
     * through its own CREATOR.
     */
    @Keep
    public static class NodeLink implements Parcelable {


        /**
         * Record id, creation time and update time; the two times are parceled as longs, and id is
         * parceled after the deleted byte.
         */
        String id;
        long createTime;
        long updateTime;
        /**
         * titleName : "节点名字"
         * titleId : "节点id"
         * user_id : 1
         * user_name :
         */

        public String titleName;
        public String titleId;
        String aid; //A节点id

        String bid; //B节点id

        String aNodeName;

        String bNodeName;

        /**
         * Private with the accessor pair getbSpaceId/setbSpaceId; it is the sixth value in this
         * class's parcel sequence, right after titleType.
         */
        private String bSpaceId;

        public String user_id;
        public String user_name;
        public int titleType;

        /**
         * Reads suName, which is declared a few lines below. Java field order does not matter
         * here, but suName's place just before artItems in the parcel sequence does.
         */
        public String getSuName() {
            return suName;
        }

        public void setSuName(String suName) {
            this.suName = suName;
        }

        String suName;

        public String getbSpaceId() {
            return bSpaceId;
        }

        public void setbSpaceId(String bSpaceId) {
            this.bSpaceId = bSpaceId;
        }

        /**
         * deleted : false
         * id : jhvkhkcgkcydhjdxnl
         * linkType : link
         * refId : 节点id
         * refType : 1
         * spaceId : 491
         * updateTime : 1549422995000
         * version : 1
         */

        boolean deleted;
        /**
         * Separate from the outer LinksBean.linktype (lower-case t); setting one does not change
         * the other.
         */
        String linkType;
        String articleAuthor;
        String articleContent;
        int version;
        /**
         * Private, and parceled between bNodeName and refType.
         */
        private String refId;

        /**
         * refType is an int here and is parceled with writeInt/readInt right after refId.
         */
        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        /**
         * spaceId, linkNodeId, coverUrl and auditType are each parceled, in that relative order,
         * among the later values of the sequence.
         */
        String spaceId;
        private String linkNodeId;
        private String coverUrl;
        private int auditType;
        private int refType;
        /**
         * aid : 0961531604397511675
         * bid : 3976630830393835124
         * bSpaceId : pwxdirgpyvyamnu0dm
         * refId : 4019757619380036267
         * aNodeName : 1
         * nodeName : 2
         */

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        /**
         * This NodeLink's own nodeId, independent of LinksBean.nodeId; it is parceled just before
         * suName.
         */
        String nodeId;

        public Article getArticle() {
            return article;
        }

        public void setArticle(Article article) {
            this.article = article;
        }

        /**
         * Holds a nested Article object; Article has its own separate parcel sequence.
         */
        Article article;
        /**
         * Parceled last in the sequence through writeTypedList and rebuilt with ArtItem.CREATOR.
         */
        List<ArtItem> artItems;

        public List<ArtItem> getArtItems() {
            return artItems;
        }

        public void setArtItems(List<ArtItem> artItems) {
            this.artItems = artItems;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTitleId() {
            return titleId;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getaNodeName() {
            return aNodeName;
        }

        public void setaNodeName(String aNodeName) {
            this.aNodeName = aNodeName;
        }

        public String getbNodeName() {
            return bNodeName;
        }

        public void setbNodeName(String bNodeName) {
            this.bNodeName = bNodeName;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getLinkNodeId() {
            return linkNodeId;
        }

        public void setLinkNodeId(String linkNodeId) {
            this.linkNodeId = linkNodeId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getAuditType() {
            return auditType;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        /**
         * Uses the nested ResourceBean type, the same element type as Article.artItemTitle.
         */
        List<ResourceBean> artItemTitle;

        String nodeName;

        public List<LinkLabel> getLinkLabel() {
            return linkLabel;
        }

        public void setLinkLabel(List<LinkLabel> linkLabel) {
            this.linkLabel = linkLabel;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public List<ResourceBean> getArtItemTitle() {
            return artItemTitle;
        }

        public void setArtItemTitle(List<ResourceBean> artItemTitle) {
            this.artItemTitle = artItemTitle;
        }

        /**
         * Labels attached to this link, using the outer LinksBean.LinkLabel class rather than a
         * type nested in NodeLink.
         */
        List<LinkLabel> linkLabel;


        /**
         * Rebuilds a NodeLink by reading values in exactly the order writeToParcel wrote them. A
         * reordered or extra read shifts every later value; for example, reading an int where a
         * string was written corrupts all the values after it.
         */
        public NodeLink(Parcel in) {
            titleName = in.readString();
            titleId = in.readString();
            user_id = in.readString();
            user_name = in.readString();
            titleType = in.readInt();
            bSpaceId = in.readString();
            aid = in.readString();
            nodeName = in.readString();
            aNodeName = in.readString();
            bNodeName = in.readString();
            refId = in.readString();
            refType = in.readInt();
            bid = in.readString();
            createTime = in.readLong();
            // Any non-zero byte becomes true; writeToParcel only ever writes 1 or 0.
            deleted = in.readByte() != 0;
            id = in.readString();
            linkType = in.readString();
            spaceId = in.readString();
            updateTime = in.readLong();
            version = in.readInt();
            linkNodeId = in.readString();
            coverUrl = in.readString();
            auditType = in.readInt();
            articleAuthor = in.readString();
            articleContent = in.readString();
            nodeId = in.readString();
            suName = in.readString();
            // createTypedArrayList returns null when a null list was written, and otherwise a new
            // ArrayList built element by element with ArtItem.CREATOR.
            artItems = in.createTypedArrayList(ArtItem.CREATOR);
        }

        /**
         * Required static factory for Parcelable. Parcel reads such as readParcelable and
         * createTypedArrayList(NodeLink.CREATOR) call createFromParcel for each object.
         */
        public static final Parcelable.Creator<NodeLink> CREATOR = new Parcelable.Creator<NodeLink>() {
            @Override
            public NodeLink createFromParcel(Parcel in) {
                return new NodeLink(in);
            }

            @Override
            public NodeLink[] newArray(int size) {
                // Returns an array of the requested length filled with nulls; Parcel fills the
                // slots.
                return new NodeLink[size];
            }
        };

        /**
         * No-argument constructor for building an instance in code; all fields start at their Java
         * defaults.
         */
        public NodeLink() {

        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 28 values in a fixed sequence: 21 strings, 4 ints, 2 longs and 1 byte for
         * deleted, then the artItems typed list. The Parcel constructor must read them back in the
         * same order and with the same types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titleName);
            dest.writeString(titleId);
            dest.writeString(user_id);
            dest.writeString(user_name);
            dest.writeInt(titleType);
            dest.writeString(bSpaceId);
            dest.writeString(aid);
            dest.writeString(nodeName);
            dest.writeString(aNodeName);
            dest.writeString(bNodeName);
            dest.writeString(refId);
            dest.writeInt(refType);
            dest.writeString(bid);
            dest.writeLong(createTime);
            // Packs the boolean into one byte: true becomes 1 and false becomes 0.
            dest.writeByte((byte) (deleted ? 1 : 0));
            dest.writeString(id);
            dest.writeString(linkType);
            dest.writeString(spaceId);
            dest.writeLong(updateTime);
            dest.writeInt(version);
            dest.writeString(linkNodeId);
            dest.writeString(coverUrl);
            dest.writeInt(auditType);
            dest.writeString(articleAuthor);
            dest.writeString(articleContent);
            dest.writeString(nodeId);
            dest.writeString(suName);
            // Stays last so that it lines up with the final createTypedArrayList call in the
            // Parcel constructor.
            dest.writeTypedList(artItems);
        }

        /**
         * Two-field item used in the artItemTitle lists of both NodeLink and Article. It is
         * parceled as one int followed by one string.
         */
        @Keep
        public static class ResourceBean implements Parcelable {
            /**
             * resourcetype : 3
             * count :
             */

            private int resourceType;
            /**
             * Kept as a String, not a number, so an empty or non-numeric value from the source
             * data can be stored as is.
             */
            private String count;

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * Reads the int first and the string second, matching writeToParcel below.
             */
            public ResourceBean(Parcel in) {
                resourceType = in.readInt();
                count = in.readString();
            }

            /**
             * Used by createTypedArrayList(ResourceBean.CREATOR) inside Article's Parcel
             * constructor.
             */
            public static final Parcelable.Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
                @Override
                public ResourceBean createFromParcel(Parcel in) {
                    return new ResourceBean(in);
                }

                @Override
                public ResourceBean[] newArray(int size) {
                    return new ResourceBean[size];
                }
            };

            public ResourceBean() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(resourceType);
                dest.writeString(count);
            }
        }

        /**
         * Article data that can hang off a NodeLink. It carries its own lists of items and
         * resources and its own parcel sequence, which starts with a list rather than a string.
         */
        @Keep
        public static class Article implements Parcelable {


            /**
             * createTime : {"date":11,"hours":13,"seconds":55,"month":10,"nanos":0,"timezoneOffset":-480,"year":118,"minutes":8,"time":1541913235000,"day":0}
             * deleted : false
             * id : 0961531604397511675
             * refId : 1534941403388893014
             * spaceId : pwxdirgpyvyamnu0dm
             * useless : false
             * updateTime : 1541913235000
             * artItems : [{"content":"<p>2<br/><\/p>","createTime":1541913114886,"deleted":false,"eid":"2545490501953394023","refId":"1534941403388893014","sort":0,"updateTime":1541913114886}]
             * articleAuthor : 1
             * articleContent : 2
             * version : 1
             */

            CreateTime createTime;
            private int refType;
            private String spaceId;
            private String refId;

            public List<ResourcesBean.Resources> getResources() {
                return resources;
            }

            public void setResources(List<ResourcesBean.Resources> resources) {
                this.resources = resources;
            }

            /**
             * Element type is the nested Resources class of ResourcesBean; it is parceled with
             * that class's CREATOR.
             */
            List<ResourcesBean.Resources> resources;

            public List<ResourceDROS> getResourcesDROS() {
                return resourcesDROS;
            }

            public void setResourcesDROS(List<ResourceDROS> resourcesDROS) {
                this.resourcesDROS = resourcesDROS;
            }

            /**
             * Parceled last in Article's sequence.
             */
            private List<ResourceDROS> resourcesDROS;

            public int getRefType() {
                return refType;
            }

            public void setRefType(int refType) {
                this.refType = refType;
            }

            public String getSpaceId() {
                return spaceId;
            }

            public void setSpaceId(String spaceId) {
                this.spaceId = spaceId;
            }

            public String getRefId() {
                return refId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }



            boolean deleted;
            String id;
            String nodeId;
            String articleAuthor;
            String articleContent;
            int version;
            /**
             * A String here, while NodeLink.updateTime and LinksBean.updateTime are longs; it is
             * parceled with writeString/readString.
             */
            String updateTime;
            List<ArtItem> artItems;
            /**
             * Kept as a String and parceled as one, just like ResourceDROS.isCloned.
             */
            String isCloned;

            List<ResourceBean> artItemTitle;

            String articleEditor;

            String linkNodeId;

            public String getNodeId() {
                return nodeId;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public String getLinkNodeId() {
                return linkNodeId;
            }

            public void setLinkNodeId(String linkNodeId) {
                this.linkNodeId = linkNodeId;
            }

            public String getArticleEditor() {
                return articleEditor;
            }

            public void setArticleEditor(String articleEditor) {
                this.articleEditor = articleEditor;
            }



            /**
             * Reads 17 values in the order writeToParcel wrote them. Four of them are typed lists,
             * each rebuilt through the CREATOR of its element type.
             */
            public Article(Parcel in) {
                // The first value read is a typed list, so the sequence opens with list data
                // before any scalar value.
                artItems = in.createTypedArrayList(ArtItem.CREATOR);
                articleAuthor = in.readString();
                articleContent = in.readString();
                id = in.readString();
                nodeId = in.readString();
                linkNodeId = in.readString();
                articleEditor = in.readString();
                isCloned = in.readString();
                // Restores deleted from the single byte written for it; any non-zero byte gives
                // true.
                deleted = in.readByte() != 0;
                version = in.readInt();
                updateTime = in.readString();
                // Rebuilds each element with ResourcesBean.Resources.CREATOR; a null list written
                // earlier comes back as null.
                resources = in.createTypedArrayList(ResourcesBean.Resources.CREATOR);
                artItemTitle = in.createTypedArrayList(ResourceBean.CREATOR);
                refType = in.readInt();
                refId = in.readString();
                spaceId = in.readString();
                // The final read, matching the last writeTypedList in writeToParcel.
                resourcesDROS = in.createTypedArrayList(ResourceDROS.CREATOR);
            }

            /**
             * Lets Parcel recreate Article instances through the Parcel constructor above.
             */
            public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
                @Override
                public Article createFromParcel(Parcel in) {
                    return new Article(in);
                }

                @Override
                public Article[] newArray(int size) {
                    return new Article[size];
                }
            };

            /**
             * No-argument constructor for building an Article in code; all lists start as null.
             */
            public Article() {

            }

            public List<ResourceBean> getArtItemTitle() {
                return artItemTitle;
            }

            public void setArtItemTitle(List<ResourceBean> artItemTitle) {
                this.artItemTitle = artItemTitle;
            }

            public String getIsCloned() {
                return isCloned;
            }

            public void setIsCloned(String isCloned) {
                this.isCloned = isCloned;
            }



            /**
             * Returns the stored CreateTime object itself, not a copy.
             */
            public CreateTime getCreateTime() {
                return createTime;
            }

            public void setCreateTime(CreateTime createTime) {
                this.createTime = createTime;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }



            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public List<ArtItem> getArtItems() {
                return artItems;
            }

            public void setArtItems(List<ArtItem> artItems) {
                this.artItems = artItems;
            }

            public String getArticleAuthor() {
                return articleAuthor;
            }

            public void setArticleAuthor(String articleAuthor) {
                this.articleAuthor = articleAuthor;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes artItems first and resourcesDROS last, with the scalar fields and the other
             * two lists in between. Any change to this order must be made in Article(Parcel) too.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(artItems);
                dest.writeString(articleAuthor);
                dest.writeString(articleContent);
                dest.writeString(id);
                dest.writeString(nodeId);
                dest.writeString(linkNodeId);
                dest.writeString(articleEditor);
                dest.writeString(isCloned);
                // Encodes deleted as 1 or 0 in one byte.
                dest.writeByte((byte) (deleted ? 1 : 0));
                dest.writeInt(version);
                dest.writeString(updateTime);
                dest.writeTypedList(resources);
                dest.writeTypedList(artItemTitle);
                dest.writeInt(refType);
                dest.writeString(refId);
                dest.writeString(spaceId);
                dest.writeTypedList(resourcesDROS);
            }
        }
    }

    /**
     * String-label holder referenced by NodeLink.linkLabel. Its whole parcel form is one string
     * list.
     */
    @Keep
    public static class LinkLabel implements Parcelable {

        /**
         * May be null; a null list is written and read back as null through
         * writeStringList/createStringArrayList.
         */
        List<String> label;


        /**
         * Reads the single string list written by writeToParcel.
         */
        public LinkLabel(Parcel in) {
            label = in.createStringArrayList();
        }

        public static final Parcelable.Creator<LinkLabel> CREATOR = new Parcelable.Creator<LinkLabel>() {
            @Override
            public LinkLabel createFromParcel(Parcel in) {
                return new LinkLabel(in);
            }

            @Override
            public LinkLabel[] newArray(int size) {
                return new LinkLabel[size];
            }
        };

        /**
         * No-argument constructor; label stays null until setLabel is called.
         */
        public LinkLabel() {

        }

        /**
         * Returns the stored list itself, so callers share it with this object.
         */
        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the only value of the sequence, so the reader needs no other ordering.
            dest.writeStringList(label);

        }
    }

    /**
     * Resource record used as the element of Article.resourcesDROS. Its 15 values are parceled in
     * declaration order: 11 strings and 4 ints.
     */
    @Keep
    public static class ResourceDROS implements Parcelable {

        /**
         * auditStatus : 3
         * cloneSpaceId : 4543044987970885786
         * id : 111
         * initSpaceId : 7268137485118325878
         * initSpaceName : 有道笔记
         * isCloned : 0
         * refId : 3976630830393835124
         * refType : 1
         * resourceName : 希望你自由的屏幕：让我得就是我们就是我的老婆打不开,看了几年,看城东家大年啊老家拉开床老家卢卡斯家龙卷风阿中国楼经费经费链接大家都在那里看看中国楼价开费金咖啡杯快递费
         * resourceSize : 547805
         * resourceType : 27
         * spaceId : 7268137485118325878
         * storageKey :
         * timeLength : 0
         */

        private String auditStatus;
        /**
         * Ids such as cloneSpaceId, initSpaceId and spaceId are Strings here, while id below is an
         * int.
         */
        private String cloneSpaceId;
        private String cover;
        private int id;
        private String initSpaceId;
        private String initSpaceName;
        private String isCloned;
        private String refId;
        private int refType;
        private String resourceName;
        private String resourceSize;
        /**
         * A String here, while ResourceBean.resourceType is an int, so values cannot be moved
         * between the two types without converting them.
         */
        private String resourceType;
        private String spaceId;
        private String storageKey;
        /**
         * An int, parceled last with writeInt/readInt.
         */
        private int timeLength;

        /**
         * Reads the fields in their declaration order, matching writeToParcel; id, refType and
         * timeLength are the int reads.
         */
        public ResourceDROS(Parcel in) {
            auditStatus = in.readString();
            cloneSpaceId = in.readString();
            cover = in.readString();
            // readInt matches the writeInt used for the int id; reading it as a string would shift
            // every value after it.
            id = in.readInt();
            initSpaceId = in.readString();
            initSpaceName = in.readString();
            isCloned = in.readString();
            refId = in.readString();
            refType = in.readInt();
            resourceName = in.readString();
            resourceSize = in.readString();
            resourceType = in.readString();
            spaceId = in.readString();
            storageKey = in.readString();
            timeLength = in.readInt();
        }

        /**
         * Used by createTypedArrayList(ResourceDROS.CREATOR) in Article's Parcel constructor.
         */
        public static final Parcelable.Creator<ResourceDROS> CREATOR = new Parcelable.Creator<ResourceDROS>() {
            @Override
            public ResourceDROS createFromParcel(Parcel in) {
                return new ResourceDROS(in);
            }

            @Override
            public ResourceDROS[] newArray(int size) {
                return new ResourceDROS[size];
            }
        };

        /**
         * No-argument constructor; string fields start null and int fields start at 0.
         */
        public ResourceDROS() {

        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCloneSpaceId() {
            return cloneSpaceId;
        }

        public void setCloneSpaceId(String cloneSpaceId) {
            this.cloneSpaceId = cloneSpaceId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInitSpaceId() {
            return initSpaceId;
        }

        public void setInitSpaceId(String initSpaceId) {
            this.initSpaceId = initSpaceId;
        }

        public String getInitSpaceName() {
            return initSpaceName;
        }

        public void setInitSpaceName(String initSpaceName) {
            this.initSpaceName = initSpaceName;
        }

        public String getIsCloned() {
            return isCloned;
        }

        public void setIsCloned(String isCloned) {
            this.isCloned = isCloned;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public int getRefType() {
            return refType;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceSize() {
            return resourceSize;
        }

        public void setResourceSize(String resourceSize) {
            this.resourceSize = resourceSize;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getStorageKey() {
            return storageKey;
        }

        public void setStorageKey(String storageKey) {
            this.storageKey = storageKey;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in declaration order, the same order ResourceDROS(Parcel) reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(auditStatus);
            dest.writeString(cloneSpaceId);
            dest.writeString(cover);
            dest.writeInt(id);
            dest.writeString(initSpaceId);
            dest.writeString(initSpaceName);
            dest.writeString(isCloned);
            dest.writeString(refId);
            dest.writeInt(refType);
            dest.writeString(resourceName);
            dest.writeString(resourceSize);
            dest.writeString(resourceType);
            dest.writeString(spaceId);
            dest.writeString(storageKey);
            dest.writeInt(timeLength);
        }
    }


    /**
     * Reads the top-level values in writeToParcel's order: 8 strings with lengTag as the one int
     * among them, then updateLevel as an int, updateTime as a long, the linkIds list and the two
     * flag bytes.
     */
    public LinksBean(Parcel in) {
        nodeId = in.readString();
        nodeName = in.readString();
        lengTag = in.readInt();
        friendUserId = in.readString();
        friendName = in.readString();
        spaceName = in.readString();
        spaceId = in.readString();
        linktype = in.readString();
        updateLevel = in.readInt();
        updateTime = in.readLong();
        // A null linkIds written earlier comes back as null rather than as an empty list.
        linkIds = in.createStringArrayList();
        // Each flag takes one byte; any non-zero byte gives true, so the 1 written for true reads
        // back as true.
        isMyLink = in.readByte() != 0;
        isMyOutLink = in.readByte() != 0;
    }

    /**
     * Must stay in step with LinksBean(Parcel): changing a type or position here without the same
     * change there shifts the rest of the values on reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nodeId);
        dest.writeString(nodeName);
        dest.writeInt(lengTag);
        dest.writeString(friendUserId);
        dest.writeString(friendName);
        dest.writeString(spaceName);
        dest.writeString(spaceId);
        dest.writeString(linktype);
        dest.writeInt(updateLevel);
        dest.writeLong(updateTime);
        // The string list comes before the two flag bytes, matching the read order.
        dest.writeStringList(linkIds);
        dest.writeByte((byte) (isMyLink ? 1 : 0));
        dest.writeByte((byte) (isMyOutLink ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory Parcel uses to recreate LinksBean, for example when it is read back from an
     * Intent or Bundle extra; newArray returns a null-filled array of the requested size.
     */
    public static final Creator<LinksBean> CREATOR = new Creator<LinksBean>() {
        @Override
        public LinksBean createFromParcel(Parcel in) {
            return new LinksBean(in);
        }

        @Override
        public LinksBean[] newArray(int size) {
            return new LinksBean[size];
        }
    };
}
