/*
 * Empty class with no members; its instances carry no state.
 */
package app.holder

class Placeholder
