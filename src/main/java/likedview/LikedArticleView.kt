package likedview

import app.space.callback.ResultCallback

/**
 * The liked-articles list: it takes the pages the load listener hands on.
 */
interface LikedArticleView : ResultCallback
