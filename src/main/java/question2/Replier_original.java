package question2;

/**
 *    <b>Replier</b>  
 *  Insérez dans le code de ce replier en RMI un pattern de l'environnement
 * JMS qui vous paraitra approprié pour ce code.
 */
public class Replier_original {
}
