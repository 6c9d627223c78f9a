/*
 * Builds handler references for two POST routes on the Indexes controller. Neither takes
 * parameters, so each HandlerDef lists an empty parameter type sequence.
 */
import Routes.{ prefix => _prefix }
import api.ref.HandlerDef

package api.ref {

  class ReverseIndexes {
  

    def features(): play.api.mvc.HandlerRef[_] = {
      {
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Indexes]).features(), HandlerDef(this, "api.Indexes", "features", Seq(), "POST", """""", _prefix + """api/indexes/features""")
        )
      }
    }
  

    def index(): play.api.mvc.HandlerRef[_] = {
      {
        // Maps to the bare api/indexes path, whereas features adds one more segment under it.
        new play.api.mvc.HandlerRef(
          play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Indexes]).index(), HandlerDef(this, "api.Indexes", "index", Seq(), "POST", """""", _prefix + """api/indexes""")
        )
      }
    }
  
  }

}
