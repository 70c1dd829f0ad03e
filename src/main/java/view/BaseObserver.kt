/*
 * A base for observers that gives an optional no-op onStart hook for subclasses.
 */
package view

abstract class BaseObserver {
    open fun onStart() {}
}
