/*
 * Keeps every DataSource2 default: no items, and load callbacks never run.
 */
package viewer

class EmptyDataSource : DataSource2 {

}
