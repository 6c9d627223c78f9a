/*
 * Mails a required message, with an optional subject that defaults to empty, from the configured
 * sender to every configured admin address.
 */
package api

import play.api.Play.current
import play.api.libs.mailer._

class Events extends ApiController {
  /** Mails {"subject", "message"} to the admins. */
  def sendExceptionEmail() = JsonAction((r, o) => field(o, "message") { m =>
    MailerPlugin.send(Email((o \ "subject").asOpt[String].getOrElse(""), conf.getString("smtp.from").get, conf.getStringSeq("admin.emails").get, bodyText = Some(m)))
    success
  })
}
