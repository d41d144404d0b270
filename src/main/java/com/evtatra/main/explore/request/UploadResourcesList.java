package com.evtatra.main.explore.request;

import java.util.ArrayList;

/**
 * The resources the server stored from an upload, in the order they were sent.
 */
public class UploadResourcesList extends ArrayList<UploadResourceBean> {
}
