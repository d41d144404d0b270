package app.skin

import org.alee.component.skin.service.IOptionFactory

/**
 * The option factory that BaseApplication hands to the skin library's WindowManager.
 */
class SkinOptionFactory : IOptionFactory
