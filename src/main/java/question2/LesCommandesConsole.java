package question2;

/* ###############################################################
 * ## Q  uestion 2 : les commandes
 * ## pour lancer ce programme, il faudra lancer dans cet ordre :
 * ##
 * ##    1) rmiregistry
 * ##    2) java question2.ReplierMain
 * ##    3) java question2.RequestorMain test1
 * ##    4) java question2.RequestorMain test2
 * ##    5) java question2.RequestorMain replier
 * ## 
 * ## Pour le with Replier :
 * ##
 * ##    2) java question2.ReplierMain_with_replyTo
 * ##    3) java question2.RequestorMain_with replyTo replier
 * ###############################################################
 */
public class LesCommandesConsole {
}
