/*
 * Builds a handler reference for the OPTIONS route. It pairs the ApiHelp options action with its
 * routing metadata.
 */
import Routes.{ prefix => _prefix }
import api.ref.HandlerDef

package api.ref {

  class ReverseApiHelp {
  

    def options(path:String): play.api.mvc.HandlerRef[_] = {
      {
        // The api.ApiHelp object is called directly rather than through a controller instance, and
        // the .+ pattern lets path span slashes.
        new play.api.mvc.HandlerRef(
          api.ApiHelp.options(path), HandlerDef(this, "api.ApiHelp", "options", Seq(classOf[String]), "OPTIONS", """OPTIONS       /*path                                                                   @controllers.Application.options(path)""", _prefix + """$path<.+>""")
        )
      }
    }
  
  }

}
