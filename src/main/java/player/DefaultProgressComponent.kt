/*
 * Gives ProgressComponent a concrete type with no added behaviour.
 */
package player

class DefaultProgressComponent : ProgressComponent()
