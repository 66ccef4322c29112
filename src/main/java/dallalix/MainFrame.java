/*
 * Main window of an OCR tool. It loads an image, thresholds it to black and white for display, and
 * runs a recognition that asks the user about glyphs. It then parses the result into a document
 * and saves either that document or the learned glyphs. The handlers share state through fields:
 * Load sets image, Recognize sets pb and doc, models is filled lazily from the glyph data file,
 * and globalSettings comes from the settings file at startup. Menu items enforce the call order:
 * Recognize and Save Learned start disabled and are enabled by a successful Load, and Save as XML
 * and TeX are enabled only by a finished recognition, which Load disables again.
 */
package dallalix;

import com.sun.jimi.core.JimiException;

import dallalix.ocr.parser.PageBreaker;
import dallalix.ocr.reader.ocrImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class MainFrame extends JFrame {
              JPanel contentPane;
              BorderLayout borderLayout1 = new BorderLayout();
              JMenuBar jMenuBar1 = new JMenuBar();
              JMenu jMenuFile = new JMenu();
              JMenuItem jMenuFileExit = new JMenuItem();
              JMenu jMenuHelp = new JMenu();
              JMenuItem jMenuHelpAbout = new JMenuItem();
              JLabel statusBar = new JLabel();
              JMenuItem jMenuFileLoad = new JMenuItem();
              JFileChooser jFileChooser1 = new JFileChooser();
              PaintPanel jPanel1 = new PaintPanel();
              TitledBorder titledBorder1=new TitledBorder("");
              Border border1=BorderFactory.createLineBorder(Color.black,2);
              JButton jButton1=new JButton();
              JMenu jMenuTools = new JMenu();
              JMenuItem jMenuToolsSettings = new JMenuItem();
              JMenuItem jMenuToolsRecognize = new JMenuItem();
              /**
               * Line and glyph structure of the current image; it is rebuilt by every Recognize
               * run, cleared by Load, and read by MathParser after recognition.
               */
              PageBreaker pb;
              /**
               * Current thresholded image; it is null until the first successful Load, and both
               * Recognize and the glyph dialog read it, so Recognize must not run before Load.
               */
              ocrImage image;
              /**
               * Known glyph models. Null means not loaded yet, so Recognize and Save Learned read
               * the glyph data file on first use. Confirmed glyphs are appended during
               * recognition, and accepting new settings sets this back to null.
               */
              Collection models;
              /**
               * Overwritten with the glyph data file named in settings at the start of each
               * Recognize run; the initial value is only a default.
               */
              String modelsFile="glyphs.xml";
              JMenuItem jMenuFileSaveLearned = new JMenuItem();
              /**
               * Parsed result of the last recognition, written out as XML or TeX; Load sets it to
               * null so an old page cannot be saved against a new image.
               */
              dallalix.ocr.model.doc.Document doc;
              JMenuItem jMenuFileSaveAsXml = new JMenuItem();
              JMenuItem jMenuFileSaveAsTex = new JMenuItem();
              /**
               * Holds the absolute path of the last loaded file once a Load succeeds, and is
               * handed to the chooser as its starting location.
               */
              String lastDirectory=null;
              /**
               * Loaded once in jbInit and replaced only when the settings dialog ends with OK;
               * every handler reads thresholds and file names from it.
               */
              dallalix.ocr.model.Settings.Settings globalSettings;
              /**
               * Relative name, so it is resolved against the working directory both when it is
               * read at startup and when it is written after a settings change.
               */
              String SettingsName="settings.xml";

              //Construct the frame
              public MainFrame() {
                              // Any exception from building the frame or loading settings is only
                              // printed, so the frame can still appear partly built with
                              // globalSettings left null.
                              try  {
                                              // Closing the window ends the whole JVM, not only
                                              // this frame.
                                              setDefaultCloseOperation(EXIT_ON_CLOSE);
                                              jbInit();
                              }
                              catch (Exception e) {
                                              e.printStackTrace();
                              }
              }
              //Component initialization
              private void jbInit() throws Exception  {
                              contentPane = (JPanel) this.getContentPane();
                              contentPane.setLayout(borderLayout1);
                              // Temporary size; the end of this method replaces it with the
                              // panel's preferred 800x600.
                              this.setSize(new Dimension(400, 300));
                              this.setTitle("OCR");
                              statusBar.setText(" ");
                              jMenuFile.setText("File");
                              jMenuFileExit.setText("Exit");
                              jMenuFileExit.addActionListener(new MainFrame_jMenuFileExit_ActionAdapter(this));
                              jMenuHelp.setText("Help");
                              jMenuHelpAbout.addActionListener(new MainFrame_jMenuHelpAbout_ActionAdapter(this));
                              jMenuFileLoad.addActionListener(new MainFrame_jMenuFileLoad_actionAdapter(this));
                              jPanel1.setBackground(Color.white);
                              jPanel1.setBorder(border1);
                              jPanel1.setMinimumSize(new Dimension(100, 100));
                              jPanel1.setPreferredSize(new Dimension(800, 600));
                              // With a null layout, any child added to the panel must be placed by
                              // absolute bounds.
                              jPanel1.setLayout(null);
                              jButton1.setText("jButton1");
                              jMenuTools.setText("Tools");
                              jMenuToolsSettings.setText("Settings");
                              jMenuToolsSettings.addActionListener(new MainFrame_jMenuToolsSettings_actionAdapter(this));
                              jMenuHelpAbout.setText("About");
                              jMenuHelpAbout.addItemListener(new MainFrame_jMenuHelpAbout_itemAdapter(this));
                              // Stays disabled until an image is loaded, because recognition reads
                              // image without a null check.
                              jMenuToolsRecognize.setEnabled(false);
                              jMenuToolsRecognize.setText("Recognize");
                              jMenuToolsRecognize.addActionListener(new MainFrame_jMenuToolsRecognize_actionAdapter(this));
                              // The three save items start disabled: Load enables Save Learned,
                              // and a completed recognition enables the XML and TeX exports, which
                              // use doc.
                              jMenuFileSaveLearned.setEnabled(false);
                              jMenuFileSaveLearned.setText("Save Learned");
                              contentPane.setMinimumSize(new Dimension(100, 100));
                              contentPane.setPreferredSize(new Dimension(800, 600));
                              jMenuFileSaveAsXml.setEnabled(false);
                              jMenuFileSaveAsXml.setText("Save as XML");
                              jMenuFileSaveAsXml.addActionListener(new MainFrame_jMenuFileSaveAsXml_actionAdapter(this));
                              jMenuFileSaveAsTex.setEnabled(false);
                              jMenuFileSaveAsTex.setText("Save as TeX");
                              jMenuFileSaveAsTex.addActionListener(new MainFrame_jMenuFileSaveAsTex_actionAdapter(this));
                              jMenuFileSaveLearned.addActionListener(new MainFrame_jMenuFileSaveLearned_actionAdapter(this));
                              jMenuFileLoad.setText("Load");
                              jMenuBar1.add(jMenuFile);
                              jMenuBar1.add(jMenuTools);
                              jMenuFile.add(jMenuFileLoad);
                              jMenuFile.addSeparator();
                              jMenuFile.add(jMenuFileSaveLearned);
                              jMenuFile.add(jMenuFileSaveAsTex);
                              jMenuFile.add(jMenuFileSaveAsXml);
                              jMenuFile.add(jMenuFileExit);
                              jMenuBar1.add(jMenuHelp);
                              jMenuHelp.add(jMenuHelpAbout);
                              this.setJMenuBar(jMenuBar1);
                              contentPane.add(statusBar, BorderLayout.SOUTH);
                              contentPane.add(jPanel1,java.awt.BorderLayout.CENTER);
                              jMenuTools.add(jMenuToolsSettings);
                              jMenuTools.add(jMenuToolsRecognize);
                              this.setSize(jPanel1.getPreferredSize());
                              // Settings are read last, after all components exist; an exception
                              // here reaches the constructor's catch and leaves globalSettings
                              // null.
                              loadSettings();
              }

              void loadSettings(){
                              // Replaces globalSettings with whatever the unmarshalled settings
                              // file holds; jbInit calls this once.
                              globalSettings=dallalix.ocr.model.Settings.Settings.unmarshal(SettingsName);
              }
              //File | Exit action performed
              void jMenuFileExit_actionPerformed(ActionEvent e) {
                              System.exit(0);
              }
              //Help | About action performed
              void jMenuHelpAbout_actionPerformed(ActionEvent e) {
                              MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
                              Dimension dlgSize = dlg.getPreferredSize();
                              Dimension frmSize = getSize();
                              Point loc = getLocation();
                              // Centres the dialog over the frame using the preferred size read
                              // before pack: a 200x100 dialog over an 800x600 frame at (100,50)
                              // lands at ((800-200)/2+100, (600-100)/2+50) = (400,300).
                              dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                              dlg.setModal(true);
                              dlg.pack();
                              // The dialog is modal, so this call returns only after it is closed.
                              dlg.show();
              }

            public void jMenuFileLoad_actionPerformed(ActionEvent e)  {
                              statusBar.setText("Loading...");
                              MyLoadFileFilter filter = new MyLoadFileFilter();
                              // Starts from a fixed folder, then switches to the last loaded path
                              // when one exists, so the second call wins.
                              this.jFileChooser1.setCurrentDirectory(new File("K:\\dp"));
                              if(lastDirectory!=null)this.jFileChooser1.setCurrentDirectory(new File(lastDirectory));
                              // Clears filters left by the save handlers, which share this
                              // chooser, so only the load filter is offered.
                              this.jFileChooser1.resetChoosableFileFilters();
                              this.jFileChooser1.setFileFilter(filter);
                              // Any result other than approval, such as cancel, leaves all state
                              // untouched and the status text at Loading...
                              int returnVal = jFileChooser1.showOpenDialog(this);
                              if(returnVal == jFileChooser1.APPROVE_OPTION) {
                                              System.out.println("You chose to open this file: " +
                                              jFileChooser1.getSelectedFile().getAbsolutePath());
                                              try {
                                                              // Decoding errors from the image library arrive as
                                                              // JimiException and are reported in the status bar;
                                                              // image is replaced only when the constructor
                                                              // succeeds.
                                                              image = new ocrImage(jFileChooser1.getSelectedFile().getAbsolutePath());
                                                              // Black intensity is stored as a percentage string,
                                                              // so "60" becomes a threshold of 0.60. A non-numeric
                                                              // value throws NumberFormatException, which the
                                                              // catch below does not handle.
                                                              String t=globalSettings.getReader().getBlackIntensity();
                                                              Double treshold=Double.valueOf(t);
                                                              image.setTreshold(treshold.doubleValue()/100);
                                                              // Remembered only after the image has loaded, so a
                                                              // failed load keeps the previous starting location.
                                                              lastDirectory=jFileChooser1.getSelectedFile().getAbsolutePath();
                                                              // Discards the previous image's results before
                                                              // enabling Recognize, so the exports can only run
                                                              // after this image has been recognised.
                                                              doc=null;
                                                              pb=null;
                                                              jMenuFileSaveAsTex.setEnabled(false);
                                                              jMenuFileSaveAsXml.setEnabled(false);
                                                              jMenuFileSaveLearned.setEnabled(true);
                                                              jMenuToolsRecognize.setEnabled(true);
                                                              // Renders the thresholded pixels into a fresh RGB
                                                              // image row by row from the top, drawing a true
                                                              // pixel entry black and a false one white.
                                                              BufferedImage img = new BufferedImage(image.getWidth(),image.getHeight(),BufferedImage.TYPE_INT_BGR);
                                                              int white=Color.white.getRGB();
                                                              int black=Color.black.getRGB();
                                                              for(int y=0;y<image.getHeight();y++){
                                                                              boolean[] row=image.getPixelRow(y);
                                                                              for(int x=0;x<row.length;x++){
                                                                                              if(row[x])
                                                                                                              img.setRGB(x,y,black);
                                                                                              else img.setRGB(x,y,white);
                                                                              }
                                                              }
                                                              jPanel1.setImage(img);
                                                              jPanel1.repaint();
                                                              statusBar.setText("Image Loaded");
                                              }
                                              catch (JimiException ex) {
                                                              System.out.println(ex.getMessage());
                                                              ex.printStackTrace();
                                                              statusBar.setText("Loading failed: "+ex.getMessage());
                                              }
                              }
              }

              public void jMenuToolsSettings_actionPerformed(ActionEvent e)  {
                              SettingsDialog dlg = new SettingsDialog(this, "Nastavenia", true);
                              Dimension dlgSize = dlg.getPreferredSize();
                              Dimension frmSize = getSize();
                              Point loc = getLocation();
                              // Same centring arithmetic as the About dialog.
                              dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                              dlg.setModal(true);
                              // The dialog is filled from the current settings before it is shown,
                              // so it opens with the values in effect.
                              dlg.setSettings(globalSettings);
                              dlg.pack();
                              dlg.show();
                              // Any result other than OK keeps globalSettings and models
                              // unchanged.
                              if(dlg.action==SettingsDialog.ACTION_OK)
                              {
                                              // getSettings receives the current object, and its
                                              // return value becomes the new settings.
                                              globalSettings=dlg.getSettings(globalSettings);
                                              try
                                              {
                                                              // Written to disk at once; a write error is only
                                                              // shown in a message box, and the new values stay in
                                                              // effect for this session.
                                                              globalSettings.marshal(SettingsName);
                                              }
                                              catch(IOException ex){
                                                              JOptionPane.showMessageDialog(null,"Error writing file "+SettingsName+" reason + "+ex.getMessage(),"Error",JOptionPane.INFORMATION_MESSAGE);
                                              }
                                              // Forces the next Recognize or Save Learned to
                                              // reload models, since the glyph data file name may
                                              // have changed.
                                              models=null;

                              }
              }

            /**
             * Builds reader glyphs from the XML glyph list in file order. A missing file is not an
             * error: it prints a message and returns an empty list, so recognition then starts
             * with no models. An invalid file throws.
             */
            public LinkedList loadModels(String fileName) throws Exception   {
                              LinkedList set=new LinkedList();
                              File f=new File(fileName);
                              if(f.exists()){
                                              dallalix.ocr.model.glyph.Glyphdata xml=dallalix.ocr.model.glyph.Glyphdata.unmarshal(f);
                                              if(!xml.isValid())throw new Exception("xml not valid");
                                              dallalix.ocr.model.glyph.Glyphs xmlGlyphs=xml.getGlyphs();

                                              List gliphList=xmlGlyphs.getGlyphList();
                                              for(Iterator iterator=gliphList.iterator();iterator.hasNext();){
                                                              dallalix.ocr.model.glyph.Glyph xmlGlyph=(dallalix.ocr.model.glyph.Glyph)iterator.next();
                                                              // Each XML glyph is wrapped in a reader Glyph; the
                                                              // list is a LinkedList so that recognition can
                                                              // append to it later.
                                                              set.add(new dallalix.ocr.reader.Glyph(xmlGlyph));
                                              }
                              }else{
                                              System.out.println("file not found "+fileName);
                              }
                              return set;

              }
            /**
             * Writes every element of glyphs, each of which must be a reader Glyph, in iteration
             * order into one Glyphdata document with version 1.0 and dpi 300 fixed; write errors
             * propagate to the caller.
             */
            public void saveModels(File file,Collection glyphs) throws IOException  {
                              dallalix.ocr.model.glyph.Glyphdata xml=new dallalix.ocr.model.glyph.Glyphdata();
                              xml.setVersion("1.0");
                              dallalix.ocr.model.glyph.Glyphs xmlGlyphs=new dallalix.ocr.model.glyph.Glyphs();
                              xmlGlyphs.setDpi("300");
                              xml.setGlyphs(xmlGlyphs);
                              for(Iterator iterator=glyphs.iterator();iterator.hasNext();){
                                              dallalix.ocr.reader.Glyph g=(dallalix.ocr.reader.Glyph)iterator.next();
                                              xmlGlyphs.addGlyph(g.getGlyphAsXML());
                              }
                              xml.marshal(file);

              }

              /**
               * Shows the glyph in a modal dialog and turns the user's choice into a result. OK
               * gives a new Glyph copied from the argument with the chosen name and font. The
               * dialog's interrupt action throws InterruptedException to end recognition, and any
               * other action returns null.
               */
              public dallalix.ocr.reader.Glyph showRecognizeDialog(dallalix.ocr.reader.Glyph glyph) throws InterruptedException  {
                              GlyphDialog dlg = new GlyphDialog(this, "Identify character", true);
                              Dimension dlgSize = dlg.getPreferredSize();
                              Dimension frmSize = getSize();
                              Point loc = getLocation();
                              dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
                              dlg.setModal(true);
                              // The dialog receives the whole page image from the image field as
                              // well as the glyph.
                              dlg.setImage(image);
                              dlg.setGlyph(glyph);
                              dlg.pack();
                              dlg.show();
                              if(dlg.getAction()==GlyphDialog.ACTION_OK){
                                              dallalix.ocr.model.glyph.Font f=dlg.getOcrFont();
                                              System.out.println(f);
                                              // Copies the glyph so the one still held by the page
                                              // breaker keeps its own name and font.
                                              dallalix.ocr.reader.Glyph g=new dallalix.ocr.reader.Glyph(glyph);
                                              System.out.println("NAME "+f.getName());
                                              g.setName(dlg.getGlyphName());
                                              g.setFont(dlg.ocrFont);

                                              return g;
                              }else if(dlg.getAction()==GlyphDialog.ACTION_INTERUPT){
                                              throw new InterruptedException("Recognition Interupted by user");
                              }
                              return null;
              }

            /**
             * Runs recognition on the loaded image. It breaks the page into lines, then asks the
             * breaker for a glyph and the user for its identity until the breaker returns null or
             * the user stops. Finally it parses the collected result into doc.
             */
            public void jMenuToolsRecognize_actionPerformed(ActionEvent e) {
                              statusBar.setText("Starting Recognition");
                              // Fixed match threshold passed unchanged to every Recognize call; it
                              // is not read from settings.
                              double recognizeTreshold=0.95;
                              // A new breaker is built for each run over the full image rectangle,
                              // so a second run starts from scratch.
                              pb=new PageBreaker(image);
                              Rectangle rec=new Rectangle(0,0,image.getWidth(),image.getHeight());
                              // Line distance comes from settings as a string; it is parsed before
                              // the try, so a non-numeric value is not caught by the handlers
                              // below.
                              String lbtreshold=globalSettings.getReader().getLinebreaker().getTreshold();
                              System.out.println("LB: "+Double.parseDouble(lbtreshold));
                              pb.setLineDistance(Double.parseDouble(lbtreshold));
                              pb.constructLines(rec);
                              // The file name is refreshed on every run, but models is only
                              // reloaded while it is null.
                              modelsFile=globalSettings.getParser().getGlyphDataFile();
                              try
                              {
                                              if(models==null){
                                                              models=loadModels(modelsFile);
                                              }
                                              dallalix.ocr.reader.Glyph g=null;
                                              // The same models collection is passed each time, so
                                              // a glyph confirmed in one dialog is already a model
                                              // for the next Recognize call.
                                              for(g=pb.Recognize(models,recognizeTreshold);g!=null;g=pb.Recognize(models,recognizeTreshold))
                                              {
                                                              Rectangle r=g.getRectangle();
                                                              System.out.println(r.x+" "+r.y);
                                                              dallalix.ocr.reader.Glyph glyph=showRecognizeDialog(g);
                                                              // A null answer marks the breaker's glyph as
                                                              // ignored; any other answer is added to models as a
                                                              // new glyph built with point (0,0).
                                                              if(glyph==null) g.setIgnore(true);
                                                              else models.add(new dallalix.ocr.reader.Glyph(glyph,new Point(0,0)));

                                              }
                                              System.out.println("g is null");

                              }
                              catch(InterruptedException ex){
                                              System.out.println(ex.getMessage());
                              }
                              catch(Exception ex){
                                              System.out.println(ex.getMessage());
                                              ex.printStackTrace();
                                              statusBar.setText("Recognition failed: "+ex.getMessage());
                                              return;
                              }
                              statusBar.setText("Starting math parsing");
                              // The parser reads the lines and glyphs the breaker has gathered.
                              dallalix.ocr.parser.MathParser mp=new dallalix.ocr.parser.MathParser(pb);
                              mp.parse();
                              doc=mp.getDocument();
                              statusBar.setText("End of recognition");
                              jMenuFileSaveAsXml.setEnabled(true);
                              jMenuFileSaveAsTex.setEnabled(true);
              }

        /**
         * Saves the current model set, including glyphs learned this session, as glyph XML.
         */
        public void jMenuFileSaveLearned_actionPerformed(ActionEvent e) {
                              statusBar.setText("Saving learned models");
                              MyXMLFilter filter = new MyXMLFilter();
                              // Clears any name kept from an earlier save so the dialog opens
                              // without a preselected file.
                              this.jFileChooser1.setSelectedFile(null);
					this.jFileChooser1.resetChoosableFileFilters();
					this.jFileChooser1.setFileFilter(filter);

					jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
					int returnVal = jFileChooser1.showSaveDialog(this);
					if (returnVal == jFileChooser1.APPROVE_OPTION) {
									File fFile=jFileChooser1.getSelectedFile();
									// Declining the overwrite returns at once, skipping the status
									// reset at the end.
									if(fFile.exists()){
													int response=JOptionPane.showConfirmDialog(null,"Overwrite existing file?","Confirm Overwrite",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
													if ( response != JOptionPane.OK_OPTION ) return;
									}
				                try {
													// Without a recognition run models is still null, so
													// the models file from settings is loaded and
													// written out to the chosen file.
													if(models==null)models=loadModels(globalSettings.getParser().getGlyphDataFile());
													saveModels(fFile,models);
				                }catch(Exception ex){
													  // Every failure, including one from loading, is
													  // reported in a message box.
													  JOptionPane.showMessageDialog(null,"Error writing file "+fFile.getName()+" reason + "+ex.getMessage(),"Error",JOptionPane.INFORMATION_MESSAGE);
					             }
								}
					statusBar.setText("");
            }

        /**
         * Exports doc through xml2tex; the menu item is enabled only after recognition, so doc has
         * been set when this is reached from the menu.
         */
        public void jMenuFileSaveAsTex_actionPerformed(ActionEvent e) {
                              statusBar.setText("Saving learned to TeX file");
					MyTeXFilter filter = new MyTeXFilter();
					this.jFileChooser1.setSelectedFile(null);
					this.jFileChooser1.resetChoosableFileFilters();
					this.jFileChooser1.setFileFilter(filter);
					jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
				int returnVal = jFileChooser1.showSaveDialog(this);
					if (returnVal == jFileChooser1.APPROVE_OPTION) {
									File fFile=jFileChooser1.getSelectedFile();
									// Same overwrite check as Save Learned; declining leaves the
									// status text set.
									if(fFile.exists()){
													int response=JOptionPane.showConfirmDialog(null,"Overwrite existing file?","Confirm Overwrite",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
													if ( response != JOptionPane.OK_OPTION ) return;
									}
                                try {
                                              dallalix.ocr.parser.xml2tex saver=new dallalix.ocr.parser.xml2tex(doc);
                                              saver.saveAsTex(fFile);
                                }catch(IOException ex){
                                              JOptionPane.showMessageDialog(null,"Error writing file "+fFile.getName()+" reason + "+ex.getMessage(),"Error",JOptionPane.INFORMATION_MESSAGE);
                                }
					}

					statusBar.setText("");

            }

        /**
         * Writes doc with its own marshal method; like the TeX export, it relies on recognition
         * having set doc.
         */
        public void jMenuFileSaveAsXml_actionPerformed(ActionEvent e) {
					statusBar.setText("Saving XML File");
					MyXMLFilter filter = new MyXMLFilter();
					this.jFileChooser1.setSelectedFile(null);
					this.jFileChooser1.resetChoosableFileFilters();
					this.jFileChooser1.setFileFilter(filter);
					jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
					int returnVal = jFileChooser1.showSaveDialog(this);
					if (returnVal == jFileChooser1.APPROVE_OPTION) {
								File fFile=jFileChooser1.getSelectedFile();
								if(fFile.exists()){
									int response=JOptionPane.showConfirmDialog(null,"Overwrite existing file?","Confirm Overwrite",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
									if ( response != JOptionPane.OK_OPTION ) return;
								}
				                try {
 								    doc.marshal(fFile);
								}catch(IOException ex){
 								    JOptionPane.showMessageDialog(null,"Error writing file "+fFile.getName()+" reason + "+ex.getMessage(),"Error",JOptionPane.INFORMATION_MESSAGE);
								}
					}
					statusBar.setText("");
            }

        /**
         * Receives the About item's item events through its adapter; no action is taken.
         */
        public void jMenuHelpAbout_itemStateChanged(ItemEvent e) {

            }


}
