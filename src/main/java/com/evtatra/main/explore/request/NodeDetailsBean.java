/*
 * Holds one node's details, along with its space, clone targets, narratives, tags and links, and
 * carries them between Android components as a Parcel. Objects are built with the no-argument
 * constructor and filled through the setters, or rebuilt by NodeDetailsBean(Parcel), which CREATOR
 * calls. The parcel has no field names, so that constructor must read values in the same order and
 * with the same types that writeToParcel wrote them. Space, CloneInfo and Narrative are written by
 * their own writeToParcel methods in the middle of the outer stream. Each of those readers must
 * therefore consume exactly what its writer produced, or every later value of the outer object is
 * read at the wrong offset.
 */
package com.evtatra.main.explore.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class NodeDetailsBean implements Parcelable {
    String id;
    String spaceId;
    String originNodeId;
    String spaceName;
    String nickName;
    String email;
    String headSculpture;
    String originSpaceId;
    String nodeName;
    String nodeUrl;
    String nodeType;
    int clientType;
    String imageName;
    int privacyType;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList. A null list comes back
     * null, and any other list comes back as a new ArrayList holding equal strings.
     */
    List<String> nodeAxis;
    /**
     * Parceled as a typed list of its elements, but the Parcel constructor reads it back as a
     * List<TagBean> and copies that into a fresh NodeTagList.
     */
    NodeTagList label;
    /**
     * spaceDes : string
     * id : string
     * spaceType : 0
     * isThemeSpace : 0
     * userId : string
     * spaceName : string
     * openState : 0
     */
    Space space;
    boolean deleted;
    String createTime;
    String updateTime;
    int version;

    int linkCount;
    int outerLinkCount;
    List<LinksBean> linkGraph ;
    /**
     * Stored as a primitive int although the getter and setter use Integer. The getter boxes the
     * value, and setCoverDefineMethod(null) throws NullPointerException while unboxing, so the
     * field is never null.
     */
    private int coverDefineMethod;

    public int getClientType() {
        return clientType;
    }

    public List<CloneInfo> getCloneInfo() {
        return cloneInfo;
    }

    public Integer getCoverDefineMethod() {
        return coverDefineMethod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadSculpture() {
        return headSculpture;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public int getIsJump(){
        return 0;
    }
    int jumpType;
    public int getJumpType(){
        return jumpType;
    }

    public NodeTagList getLabel() {
        return label;
    }

    public int getLinkCount() {
        return linkCount;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this object and
     * in any later parcel of it.
     */
    public List<LinksBean> getLinkGraph() {
        return linkGraph;
    }

    public long getModelFileLength() {
        return modelFileLength;
    }

    public String getModelStorageKey() {
        return modelStorageKey;
    }

    public long getModelUpdateTime() {
        return modelUpdateTime;
    }

    public List<Narrative> getNarratives() {
        return narratives;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getNodeAxis() {
        return nodeAxis;
    }

    public String getNodeCover() {
        return nodeCover;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    public String getNotJumpStr() {
        return notJumpStr;
    }

    public String getOriginNodeId() {
        return originNodeId;
    }

    public String getOriginSpaceId() {
        return originSpaceId;
    }

    public int getOuterLinkCount() {
        return outerLinkCount;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public String getRefId() {
        return refId;
    }

    public Space getSpace() {
        return space;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserid() {
        return userid;
    }

    public int getVersion() {
        return version;
    }

    public boolean isCloned() {
        return cloned;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isInitClone() {
        return isInitClone;
    }

    public boolean isOwn() {
        return own;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCloneInfo(List<CloneInfo> cloneInfo) {
        this.cloneInfo = cloneInfo;
    }

    public void setCloned(boolean cloned) {
        this.cloned = cloned;
    }

    public void setCoverDefineMethod(Integer coverDefineMethod) {
        this.coverDefineMethod = coverDefineMethod;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadSculpture(String headSculpture) {
        this.headSculpture = headSculpture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInitClone(boolean initClone) {
        isInitClone = initClone;
    }

    public void setJumpType(int jumpType){
        this.jumpType = jumpType;
    }

    public void setLabel(NodeTagList label) {
        this.label = label;
    }

    public void setLinkCount(int linkCount) {
        this.linkCount = linkCount;
    }

    public void setLinkGraph(List<LinksBean> linkGraph) {
        this.linkGraph = linkGraph;
    }

    public void setModelFileLength(long modelFileLength) {
        this.modelFileLength = modelFileLength;
    }

    public void setModelStorageKey(String modelStorageKey) {
        this.modelStorageKey = modelStorageKey;
    }

    public void setModelUpdateTime(long modelUpdateTime) {
        this.modelUpdateTime = modelUpdateTime;
    }

    public void setNarratives(List<Narrative> narratives) {
        this.narratives = narratives;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNodeAxis(List<String> nodeAxis) {
        this.nodeAxis = nodeAxis;
    }

    public void setNodeCover(String nodeCover) {
        this.nodeCover = nodeCover;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setNodeUrl(String nodeUrl) {
        this.nodeUrl = nodeUrl;
    }

    public void setNotJumpStr(String notJumpStr) {
        this.notJumpStr = notJumpStr;
    }

    public void setOriginNodeId(String originNodeId) {
        this.originNodeId = originNodeId;
    }

    public void setOriginSpaceId(String originSpaceId) {
        this.originSpaceId = originSpaceId;
    }

    public void setOuterLinkCount(int outerLinkCount) {
        this.outerLinkCount = outerLinkCount;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSpace(Space space) {
        this.space = space;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * These fields are declared after the accessors but are parceled like the ones above. Their
     * position in a parcel is set by the order of writeToParcel, not by where they are declared.
     */
    String nodeId;
    String notJumpStr;
    boolean own;
    boolean cloned;
    boolean isInitClone;

    /**
     * Parceled as a typed list of CloneInfo. A null list comes back null, and an empty list comes
     * back as an empty ArrayList.
     */
    List<CloneInfo> cloneInfo;
    int subjectType;
    long modelUpdateTime ;
    long modelFileLength;
    private String userid;
    private String refId;

    String nodeCover;
    String modelStorageKey;

    /**
     * The node's cover URL and text content as the server sends them; not parceled.
     */
    String coverUrl;
    String content;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Leaves every field at its Java default: null for references, 0 for numbers and false for
     * booleans. Callers then fill the fields through the setters.
     */
    public NodeDetailsBean() {
    }
    /**
     * Each element is parceled by Narrative.writeToParcel and rebuilt through Narrative.CREATOR,
     * inside the outer stream between coverDefineMethod and space.
     */
    List<Narrative> narratives;

    @Keep
    public static class Space implements Parcelable {
        String id;
        String spaceName;

        public String getId() {
            return id;
        }

        public int getIsThemeSpace() {
            return isThemeSpace;
        }

        public int getOpenState() {
            return openState;
        }

        public String getSpaceDes() {
            return spaceDes;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public String getUserId() {
            return userId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsThemeSpace(int isThemeSpace) {
            this.isThemeSpace = isThemeSpace;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public void setSpaceDes(String spaceDes) {
            this.spaceDes = spaceDes;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        int spaceType;
        String userId;
        int isThemeSpace;
        String spaceDes;
        int openState;

        public Space() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(spaceName);
            dest.writeInt(spaceType);
            dest.writeString(spaceDes);
            dest.writeInt(openState);
            dest.writeString(userId);
            dest.writeInt(isThemeSpace);
        }

        /**
         * Reads the seven values back one for one in writer order. For example, reading spaceDes
         * before spaceType would take the int as a string and shift every later value.
         */
        public Space(@NonNull Parcel in) {
            id = in.readString();
            spaceName = in.readString();
            spaceType = in.readInt();
            spaceDes = in.readString();
            openState = in.readInt();
            userId = in.readString();
            isThemeSpace = in.readInt();
        }

        /**
         * readParcelable finds this field by reflection, so it must stay public, static and named
         * CREATOR.
         */
        public static final Creator<Space> CREATOR = new Creator<Space>() {
            @Override
            public Space createFromParcel(@NonNull Parcel in) {
                return new Space(in);
            }

            @Override
            public Space[] newArray(int size) {
                return new Space[size];
            }
        };
    }

    @Keep
    public static class CloneInfo implements Parcelable {
        String spaceId;                  //clone至空间的id
        String spaceName;                //clone至空间的名称
        String nodeId;                   //clone至node的id
        String nodeName;                 //clone至node的名称
        int spaceType;                 //空间类型
        int isThemeSpace;            //是否是主题空间
        String userId;//用户id

        public CloneInfo() {
        }

        public int getIsThemeSpace() {
            return isThemeSpace;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public int getSpaceType() {
            return spaceType;
        }

        public String getUserId() {
            return userId;
        }

        public void setIsThemeSpace(int isThemeSpace) {
            this.isThemeSpace = isThemeSpace;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public void setSpaceType(int spaceType) {
            this.spaceType = spaceType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(spaceId);
            dest.writeString(spaceName);
            dest.writeString(nodeId);
            dest.writeString(nodeName);
            dest.writeInt(spaceType);
            dest.writeInt(isThemeSpace);
            dest.writeString(userId);
        }

        public CloneInfo(@NonNull Parcel in) {
            spaceId = in.readString();
            spaceName = in.readString();
            nodeId = in.readString();
            nodeName = in.readString();
            spaceType = in.readInt();
            isThemeSpace = in.readInt();
            userId = in.readString();
        }

        public static final Creator<CloneInfo> CREATOR = new Creator<CloneInfo>() {
            @Override
            public CloneInfo createFromParcel(@NonNull Parcel in) {
                return new CloneInfo(in);
            }

            @Override
            public CloneInfo[] newArray(int size) {
                return new CloneInfo[size];
            }
        };
    }

    @Keep
    public static class Narrative implements Parcelable {
        /**
         * createTime : string
         * desc : string
         * heatCount : 0
         * id : string
         * internalOrder : 0
         * name : string
         * nodeCount : 0
         * publishState : 0
         * refId : string
         * refType : 0
         * shareCount : 0
         * spaceId : string
         * updateTime : string
         * userId : string
         * visibleState : 0
         * weight : 0
         */

        public Narrative() {
        }

        String createTime;
        String desc;
        int heatCount;
        String id;
        int internalOrder;
        String name;
        int nodeCount;
        int publishState;
        String refId;
        int refType;
        int shareCount;
        String spaceId;
        String updateTime;
        String userId;
        int visibleState;
        int weight;


        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public int getHeatCount() {
            return heatCount;
        }

        public String getId() {
            return id;
        }

        public int getInternalOrder() {
            return internalOrder;
        }

        public String getName() {
            return name;
        }

        public int getNodeCount() {
            return nodeCount;
        }

        public int getPublishState() {
            return publishState;
        }

        public String getRefId() {
            return refId;
        }

        public int getRefType() {
            return refType;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getVisibleState() {
            return visibleState;
        }

        public int getWeight() {
            return weight;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHeatCount(int heatCount) {
            this.heatCount = heatCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInternalOrder(int internalOrder) {
            this.internalOrder = internalOrder;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodeCount(int nodeCount) {
            this.nodeCount = nodeCount;
        }

        public void setPublishState(int publishState) {
            this.publishState = publishState;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setRefType(int refType) {
            this.refType = refType;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVisibleState(int visibleState) {
            this.visibleState = visibleState;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(desc);
            dest.writeInt(heatCount);
            dest.writeString(id);
            dest.writeInt(internalOrder);
            dest.writeString(name);
            dest.writeInt(nodeCount);
            dest.writeInt(publishState);
            dest.writeString(refId);
            dest.writeInt(refType);
            dest.writeInt(shareCount);
            dest.writeString(spaceId);
            dest.writeString(updateTime);
            dest.writeString(userId);
            dest.writeInt(visibleState);
            dest.writeInt(weight);
        }

        public Narrative(@NonNull Parcel in) {
            createTime = in.readString();
            desc = in.readString();
            heatCount = in.readInt();
            id = in.readString();
            internalOrder = in.readInt();
            name = in.readString();
            nodeCount = in.readInt();
            publishState = in.readInt();
            refId = in.readString();
            refType = in.readInt();
            shareCount = in.readInt();
            spaceId = in.readString();
            updateTime = in.readString();
            userId = in.readString();
            visibleState = in.readInt();
            weight = in.readInt();
        }

        public static final Creator<Narrative> CREATOR = new Creator<Narrative>() {
            @Override
            public Narrative createFromParcel(@NonNull Parcel in) {
                return new Narrative(in);
            }

            @Override
            public Narrative[] newArray(int size) {
                return new Narrative[size];
            }
        };
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional format with 40 values. Any change here must be repeated at the same position in
     * NodeDetailsBean(Parcel), or every later value is misread.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(spaceId);
        dest.writeString(originNodeId);
        dest.writeString(spaceName);
        dest.writeString(nickName);
        dest.writeString(email);
        dest.writeString(headSculpture);
        dest.writeString(originSpaceId);
        dest.writeString(nodeName);
        dest.writeString(nodeUrl);
        dest.writeString(nodeType);
        dest.writeInt(clientType);
        dest.writeString(imageName);
        dest.writeInt(privacyType);
        dest.writeStringList(nodeAxis);
        // Booleans travel as a single byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true. The same scheme is used for own, cloned and
        // isInitClone.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(version);
        dest.writeInt(linkCount);
        dest.writeInt(outerLinkCount);
        dest.writeString(nodeCover);
        dest.writeString(modelStorageKey);
        dest.writeInt(jumpType);
        dest.writeString(nodeId);
        dest.writeString(notJumpStr);
        dest.writeByte((byte) (own ? 1 : 0));
        dest.writeByte((byte) (cloned ? 1 : 0));
        dest.writeByte((byte) (isInitClone ? 1 : 0));
        // writeTypedList writes the element count and then each element. It writes -1 for a null
        // list, which createTypedArrayList turns back into null.
        dest.writeTypedList(cloneInfo);
        dest.writeInt(subjectType);
        dest.writeLong(modelUpdateTime);
        dest.writeLong(modelFileLength);
        dest.writeString(userid);
        dest.writeString(refId);
        dest.writeInt(coverDefineMethod);
        // It depends on Narrative.writeToParcel staying in step with the Narrative(Parcel)
        // constructor.
        dest.writeTypedList(narratives);
        // Writes the Space class name and its fields, or a null marker when space is null. The
        // reader then returns null for it.
        dest.writeParcelable(space, flags);
        // Only the elements are written, not the NodeTagList type. Each element is written through
        // its own writeToParcel, and the constructor reads it back with TagBean.CREATOR.
        dest.writeTypedList(label);
        dest.writeTypedList(linkGraph);
    }

    /**
     * Called by CREATOR. Each read takes the next value from the stream whatever it was meant to
     * be, so a type or order mismatch with writeToParcel corrupts every field after it.
     */
    public NodeDetailsBean(@NonNull Parcel in) {
        id = in.readString();
        spaceId = in.readString();
        originNodeId = in.readString();
        spaceName = in.readString();
        nickName = in.readString();
        email = in.readString();
        headSculpture = in.readString();
        originSpaceId = in.readString();
        nodeName = in.readString();
        nodeUrl = in.readString();
        nodeType = in.readString();
        clientType = in.readInt();
        imageName = in.readString();
        privacyType = in.readInt();
        nodeAxis = in.createStringArrayList();
        deleted = in.readByte() != 0;
        createTime = in.readString();
        updateTime = in.readString();
        version = in.readInt();
        linkCount = in.readInt();
        outerLinkCount = in.readInt();
        nodeCover = in.readString();
        modelStorageKey = in.readString();
        jumpType = in.readInt();
        nodeId = in.readString();
        notJumpStr = in.readString();
        own = in.readByte() != 0;
        cloned = in.readByte() != 0;
        isInitClone = in.readByte() != 0;
        // createTypedArrayList returns null when the writer stored a null list. Otherwise it
        // builds a new ArrayList of CloneInfo, each made by CloneInfo.CREATOR.
        cloneInfo = in.createTypedArrayList(CloneInfo.CREATOR);
        subjectType = in.readInt();
        modelUpdateTime = in.readLong();
        modelFileLength = in.readLong();
        userid = in.readString();
        refId = in.readString();
        // Read as a plain int to match writeInt above. The field is primitive, so unlike the
        // Integer setter no null can arise here.
        coverDefineMethod =  in.readInt();
        narratives = in.createTypedArrayList(NodeDetailsBean.Narrative.CREATOR);
        // Space's own class loader is passed so the class name that writeParcelable recorded can
        // be resolved to Space. A null space comes back null.
        space = in.readParcelable(Space.class.getClassLoader());
        // A null list leaves label null, while an empty list yields an empty NodeTagList. For
        // example, three tags written gives labels of size 3 and then a new NodeTagList holding
        // those three TagBean objects.
        List<TagBean> labels = in.createTypedArrayList(TagBean.CREATOR);
        if (labels != null) {
            label = new NodeTagList();
            label.addAll(labels);
        }
        // Last value in the stream. Each element is rebuilt by LinksBean.CREATOR, and a null list
        // stays null.
        linkGraph = in.createTypedArrayList(LinksBean.CREATOR);
    }

    /**
     * Used by the platform to rebuild objects, for example when one is read back from an Intent
     * extra or from a Parcelable list.
     */
    public static final Creator<NodeDetailsBean> CREATOR = new Creator<NodeDetailsBean>() {
        @Override
        public NodeDetailsBean createFromParcel(@NonNull Parcel in) {
            return new NodeDetailsBean(in);
        }

        @Override
        public NodeDetailsBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills as it
            // reads elements.
            return new NodeDetailsBean[size];
        }
    };
}
