/*
 * Event with no data; its type alone signals a successful login.
 */
package event

class LoginSuccessEvent
