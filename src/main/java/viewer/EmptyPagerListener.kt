/*
 * Keeps every PagerListener default, so all its callbacks do nothing.
 */
package viewer

class EmptyPagerListener : PagerListener {

}
