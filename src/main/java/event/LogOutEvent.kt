/*
 * Event with no data; its type alone signals a logout.
 */
package event

class LogOutEvent
